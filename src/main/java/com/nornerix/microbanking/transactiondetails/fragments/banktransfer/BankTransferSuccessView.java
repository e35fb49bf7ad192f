/*
 * A fragment that shows the details of a completed bank transfer from a JSON payload. newInstance
 * stores the JSON in the arguments under "data". onCreate parses it into a PaymentDetailsModel
 * with Gson, and onCreateView hands that model to the data-bound layout. The payload lives in the
 * arguments, so the model is parsed again from them whenever the fragment is recreated.
 */
package com.nornerix.microbanking.transactiondetails.fragments.banktransfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nornerix.microbanking.R;
import com.nornerix.microbanking.connectIps.pojo.PaymentDetailsModel;
import com.nornerix.microbanking.databinding.FragmentBlankTransferFragmentsDetailsBinding;

public class BankTransferSuccessView extends Fragment {

    FragmentBlankTransferFragmentsDetailsBinding binding;
    PaymentDetailsModel paymentDetailsModel;

    /**
     * Fragments must be built through this factory, or a similar setArguments call, because
     * onCreate reads the model only from the "data" argument.
     */
    public static BankTransferSuccessView newInstance(String data) {
        BankTransferSuccessView fragment = new BankTransferSuccessView();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String data = getArguments().getString("data");
            // The parsed model is kept in a field for onCreateView. That only works because
            // onCreate runs first in the fragment lifecycle.
            paymentDetailsModel = new Gson().fromJson(data, PaymentDetailsModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blank_transfer_fragments_details,
                container, false);
        // The layout's bindings fill in their fields from this model.
        binding.setPaymentdetailModel(paymentDetailsModel);
        // For cooperative transfers the bank-name label is given a different title; other
        // transfers keep the title set in the layout.
        if (paymentDetailsModel.isCoop()) {
            binding.tvCustomerBankNameTitle.setText("Cooperative Name");
        }

        return binding.getRoot();
    }


}
