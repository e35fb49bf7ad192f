/*
 * Displays a mixed list of fixed-deposit entries and account entries in one RecyclerView.
 * getItemViewType checks each element's runtime class, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder casts the element back to fill that binding. Account rows show
 * balances, a branch name looked up through the DaoSession, and an info icon. The icon opens a
 * dialog whose text can be shared as plain text. updateData swaps in a new list and rebinds every
 * row.
 */
package com.nornerix.microbanking.bankingTab.account_details;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.aakira.expandablelayout.ExpandableLayout;
import com.github.aakira.expandablelayout.Utils;
import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.databinding.FixedDepositLayoutSampleBinding;
import com.nornerix.microbanking.databinding.ItemRowAccountListNewBinding;
import com.nornerix.microbanking.model.DaoSession;
import com.nornerix.microbanking.persitance.TmkSharedPreferences;
import com.nornerix.microbanking.profile.model.AccountDetail;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositDetails;
import com.nornerix.microbanking.utility.Constant;
import com.nornerix.microbanking.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class AccountDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder; they only need to differ.
     */
    final int fixedDepositLayout = 1,savingAccountLayout=0;
    Context context;
    boolean isSelected=false;
    DaoSession daoSession;
    /**
     * Elements that are not CustomerFixedDepositDetails must be profile.model AccountDetail, or
     * the cast in onBindViewHolder throws ClassCastException.
     */
    private List<Object> accountList= new ArrayList<>();
    TmkSharedPreferences sharedPreferences;
    public AccountDetailsAdapter(List<Object> accountList, Context context) {
        this.context = context;
        this.accountList = accountList;
        // The application context must be a MoboScanApplication for this cast to succeed.
        daoSession = ((MoboScanApplication) context.getApplicationContext()).getDaoSession();
        sharedPreferences = new TmkSharedPreferences(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the fixed-deposit code gets the account row layout.
        if (viewType == fixedDepositLayout) {
            FixedDepositLayoutSampleBinding fixedDepositSampleBinding = FixedDepositLayoutSampleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FixedDepositViewHolder(fixedDepositSampleBinding);
        } else {
            ItemRowAccountListNewBinding savingAccountRowBinding = ItemRowAccountListNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new AccountViewHolder(savingAccountRowBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position instead of reading it from the holder; both come
        // from getItemViewType, so the cast below matches the inflated holder.
        if (getItemViewType(position) == fixedDepositLayout) {
            CustomerFixedDepositDetails customerFixedDepositDetails = (CustomerFixedDepositDetails) accountList.get(position);
            FixedDepositViewHolder fixedDepositViewHolder = (FixedDepositViewHolder) holder;
            fixedDepositViewHolder.binding.accountNumberTV.setText(customerFixedDepositDetails.getAccountNumber());
            fixedDepositViewHolder.binding.openingDateTV.setText(customerFixedDepositDetails.getCreationDateNP());
            fixedDepositViewHolder.binding.closingDateTV.setText(customerFixedDepositDetails.getMaturityDateNP());
            fixedDepositViewHolder.binding.productTV.setText(customerFixedDepositDetails.getProduct());
            // The rate is shown with a percent sign appended, so a rate of 8.5 displays as "8.5%".
            fixedDepositViewHolder.binding.interestRateTV.setText(customerFixedDepositDetails.getInterestRate()+"%");
            fixedDepositViewHolder.binding.interestFrequencyTV.setText(customerFixedDepositDetails.getInstFrequency());
            // Fixed-deposit amounts use the "NPR. " prefix, while account rows use "NPR " without
            // the period.
            fixedDepositViewHolder.binding.transitionAmountTV.setText("NPR. "+customerFixedDepositDetails.getInterestInTransit());
            fixedDepositViewHolder.binding.balanceTV.setText("NPR. "+customerFixedDepositDetails.getBalance());
        } else {
            final AccountDetail accountDetail = (AccountDetail) accountList.get(position);
            final AccountViewHolder holder1 = (AccountViewHolder) holder;
            // Marking the holder non-recyclable stops RecyclerView from reusing it for another
            // position while the flag is set. The visibility changes and click listener set below
            // therefore stay with this row.
            holder1.setIsRecyclable(false);
            holder1.binding.tvAccountNumber.setText(accountDetail.getAccountNumber());
            // The account number is set but hidden; the visible number comes from getMainCode in
            // tvAccountNumber1.
            holder1.binding.tvAccountNumber.setVisibility(View.GONE);
            holder1.binding.tvAccountNumber1.setText(accountDetail.getMainCode());
            // A null balance shows "NA"; otherwise the text is "NPR " plus the value, for example
            // "NPR 1500.00".
            holder1.binding.tvBalance.setText(accountDetail.getAvailableBalance() != null ? "NPR " + accountDetail.getAvailableBalance() : "NA");
            // The comparison ignores case, so "true" or "TRUE" means Primary and any other value
            // means Secondary; getPrimary must not be null.
            holder1.binding.tvAccountType.setText(accountDetail.getPrimary().equalsIgnoreCase("true") ? "Primary Account" : "Secondary Account");
            holder1.binding.tvAccuratedIntrest.setText("NPR " + accountDetail.getAccruedInterest());
            holder1.binding.tvClientCode.setText(accountDetail.getClientCode());

            // The interest row is hidden for three specific client IDs. For every other ID it is
            // shown, and getInterestRate must then be non-null for concat.
            if (Constant.CLIENT_ID.equalsIgnoreCase("7AH33XU7XB")) {
                holder1.binding.interestLayout.setVisibility(View.GONE);
            } else if (Constant.CLIENT_ID.equalsIgnoreCase("PJ4XT30IRN") || Constant.CLIENT_ID.equalsIgnoreCase("G1WCOE56NC")) {
                holder1.binding.interestLayout.setVisibility(View.GONE);
            } else {
                holder1.binding.interestLayout.setVisibility(View.VISIBLE);
                holder1.binding.tvIntrestRate.setText(accountDetail.getInterestRate().concat("%"));
            }
            holder1.binding.tvAccountType1.setText(accountDetail.getAccountType());
            // The details section is always expanded and the arrow is fixed at 270 degrees;
            // nothing in this adapter toggles them.
            holder1.binding.layoutDetails.setVisibility(View.VISIBLE);
            holder1.binding.arrowShow.setRotation(270);
            // Shown as "<branch name>-<code>", for example "<name>-005" for branch code 005, with
            // the name looked up through the DaoSession.
            holder1.binding.tvBranch.setText(String.format("%s-%s", Utility.getBranchByCode(daoSession, accountDetail.getBranchCode()), accountDetail.getBranchCode()));
            holder1.binding.tvActualBalance.setText(accountDetail.getActualBalance() != null ? "NPR " + accountDetail.getActualBalance() : "NA");

            // The info icon builds a plain-text summary of this account and shows it in a dialog.
            holder1.binding.ivDownloadInvoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The bank name comes from preferences and falls back to the bank_name_new
                        // string resource when null. A null holder name becomes blank, and the
                        // branch is written as "name(code)".
                        final String text = "Bank Name: " + (sharedPreferences.getBankName() != null ? sharedPreferences.getBankName() : context.getResources().getString(R.string.bank_name_new)) + "\n Account Number: " + accountDetail.getMainCode() + "\nAccount Holder's Name: " + (accountDetail.getAccountHolderName() != null ? accountDetail.getAccountHolderName() : "") + "\nAccount Type: " + accountDetail.getAccountType() + "\nBranch: " + Utility.getBranchByCode(daoSession, accountDetail.getBranchCode()) + "(" + accountDetail.getBranchCode() + ")";
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        // Share wraps the summary in an ACTION_SEND text intent and opens a
                        // chooser; Cancel only dismisses. Because the dialog is cancelable, back
                        // or an outside tap also closes it.
                        builder.setMessage(text).setCancelable(true).setPositiveButton("Share", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_TEXT, text);
                                context.startActivity(Intent.createChooser(intent, "Share Text"));
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        final AlertDialog alertDialog = builder.create();
                        // Button colours are applied in onShow because the dialog's buttons exist
                        // only once it is shown.
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
                                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorRed));
                            }
                        });
                        alertDialog.setTitle("Account Info");
//Setting the title manually
                        alertDialog.show();
                    } catch (Resources.NotFoundException e) {
                        // Only missing-resource errors are caught; they are logged and no dialog
                        // appears.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The layout is chosen by runtime class alone: a CustomerFixedDepositDetails gets the
        // fixed-deposit layout and every other object gets the account layout.
        if (accountList.get(position) instanceof CustomerFixedDepositDetails) {
            return fixedDepositLayout;
        } else {
            return savingAccountLayout;
        }
    }

    /**
     * Stores the caller's list reference rather than a copy, then rebinds every row.
     */
    public void updateData(List<Object> accountList) {
        this.accountList = accountList;
        notifyDataSetChanged();
    }

    private void onClickButton(final ExpandableLayout expandableLayout) {
        expandableLayout.toggle();
    }

    @Override
    public int getItemCount() {
        return accountList.size();
    }

    /**
     * Holds the account-row binding so onBindViewHolder can reach its views directly.
     */
    public class AccountViewHolder extends RecyclerView.ViewHolder {
        ItemRowAccountListNewBinding binding;
        public AccountViewHolder(ItemRowAccountListNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Holds the fixed-deposit binding for direct view access during binding.
     */
    public class FixedDepositViewHolder extends RecyclerView.ViewHolder {
        FixedDepositLayoutSampleBinding binding;

        public FixedDepositViewHolder(FixedDepositLayoutSampleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public ObjectAnimator createRotateAnimator(final View target, final float from, final float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", from, to);
        animator.setDuration(300);
        animator.setInterpolator(Utils.createInterpolator(8));
        return animator;
    }

}
