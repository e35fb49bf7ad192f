/*
 * Shows a PDF file as a vertical scroll of page images. The file path arrives as an intent extra
 * under the filePath key. onCreate opens the file read-only, renders each page into a bitmap at
 * twice its size and stacks one ImageView per page. Any failure appends a text message after
 * whatever pages were already added.
 */
package com.nornerix.microbanking.download;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class PdfViewerActivity extends AppCompatActivity {
    public static final String filePath = "filePath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout pages = new LinearLayout(this);
        pages.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pages);
        setContentView(scrollView);
        String path = getIntent().getStringExtra(filePath);
        // The resources close in reverse order, the renderer before the descriptor. If the extra
        // is missing, new File throws NullPointerException, which the catch below handles.
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page closes before the
                // loop opens the next.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Page size is given in points. Doubling it gives sharper output: a 595 by 842
                    // point page becomes 1190 by 1684 pixels, about 8 MB at 4 bytes per pixel.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
                    // Any pixels the page leaves unpainted would otherwise stay transparent, so
                    // the bitmap starts white.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(this);
                    // Keeps the view's height in step with the bitmap's aspect ratio when its
                    // width is constrained.
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    pages.addView(imageView);
                }
            }
        } catch (Exception | LinkageError e) {
            TextView message = new TextView(this);
            message.setText("Unable to open the PDF");
            pages.addView(message);
        }
    }
}
