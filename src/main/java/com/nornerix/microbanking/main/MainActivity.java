/*
 * Places two card fragments in their containers and builds a three-column menu grid. A menu tap
 * uses its position to pick the screen class from MENU_SCREENS. The menu list and that array must
 * therefore keep the same order and length.
 */
package com.nornerix.microbanking.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.microbanking.R;
import com.nornerix.microbanking.accountDetail.AccountDetailView;
import com.nornerix.microbanking.accountDetail.LoanAccountDetailView;
import com.nornerix.microbanking.bankingTab.smart_sapati.PaySmartSapatiActivity;
import com.nornerix.microbanking.more.EmiCalculatorvView.EmiCalculatorActivity;
import com.nornerix.microbanking.more.adapter.MoreItemsAdapter;
import com.nornerix.microbanking.more.interestRateView.InterestRateActivity;
import com.nornerix.microbanking.more.model.MoreItemsModel;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.MyAccountsActivity;
import com.nornerix.microbanking.qr.qrpayment.QrScannerActivity;

import java.util.ArrayList;
import java.util.List;

/** Home screen: the account card, the loan card and the menu. */
public class MainActivity extends AppCompatActivity {
    /**
     * Index i opens the screen for menu entry i; for example, position 2, EMI Calculator, starts
     * EmiCalculatorActivity.
     */
    private static final Class<?>[] MENU_SCREENS = {MyAccountsActivity.class, PaySmartSapatiActivity.class,
            EmiCalculatorActivity.class, InterestRateActivity.class, QrScannerActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After recreation the fragment manager restores both fragments itself, so adding them
        // again would stack duplicates in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.accountCardContainer, AccountDetailView.newInstance())
                    .add(R.id.loanCardContainer, LoanAccountDetailView.newInstance())
                    .commit();
        }

        List<MoreItemsModel> menu = new ArrayList<>();
        menu.add(new MoreItemsModel("My Accounts", android.R.drawable.ic_menu_myplaces));
        menu.add(new MoreItemsModel("Pay Smart Sapati", android.R.drawable.ic_menu_send));
        menu.add(new MoreItemsModel("EMI Calculator", android.R.drawable.ic_menu_agenda));
        menu.add(new MoreItemsModel("Interest Calculator", android.R.drawable.ic_menu_recent_history));
        menu.add(new MoreItemsModel("Scan QR", android.R.drawable.ic_menu_camera));
        MoreItemsAdapter adapter = new MoreItemsAdapter(menu, this);
        // A position past the end of the array throws ArrayIndexOutOfBoundsException, so each new
        // menu entry needs a matching class in MENU_SCREENS.
        adapter.setItemClickListener(pos -> startActivity(new Intent(this, MENU_SCREENS[pos])));
        RecyclerView menuRecyclerView = findViewById(R.id.menuRecyclerView);
        // Three columns lay out the five entries in two rows, three and then two.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        menuRecyclerView.setAdapter(adapter);
    }
}
