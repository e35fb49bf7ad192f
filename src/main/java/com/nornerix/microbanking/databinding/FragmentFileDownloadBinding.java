/*
 * Exposes the file download layout's title text, progress bar, progress text and two buttons as
 * final fields. This lets a screen update progress and wire clicks without view lookups. The
 * constructor only stores the views a concrete subclass passes in.
 */
package com.nornerix.microbanking.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFileDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final ProgressBar progressBarOne;

  @NonNull
  public final TextView textViewProgressOne;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonCancelOne;

  /**
   * The references stay fixed for the life of the binding and are not checked for null here.
   */
  protected FragmentFileDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDownload, ProgressBar progressBarOne, TextView textViewProgressOne,
      Button buttonOne, Button buttonCancelOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDownload = tvDownload;
    this.progressBarOne = progressBarOne;
    this.textViewProgressOne = textViewProgressOne;
    this.buttonOne = buttonOne;
    this.buttonCancelOne = buttonCancelOne;
  }
}
