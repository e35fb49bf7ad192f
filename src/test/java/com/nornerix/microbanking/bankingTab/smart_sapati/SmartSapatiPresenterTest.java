/*
 * Drives SmartSapatiPresenter against the test bank with a java.lang.reflect.Proxy standing in for
 * its view. The proxy stores the last argument of each callback under the method's name, so every
 * assertion reads the most recent value for that callback. The steps run in order and build on one
 * another: fetch info and eligibility, apply once, see the repeat application rejected, then force
 * a server error, a cancelled call and expired tokens.
 */
package com.nornerix.microbanking.bankingTab.smart_sapati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.nornerix.microbanking.MoboScanApplication;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiInterface;
import com.nornerix.microbanking.bankingTab.smart_sapati.mvp.SmartSapatiPresenter;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.network.NetworkUtil;
import com.nornerix.microbanking.support.BankTest;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class SmartSapatiPresenterTest extends BankTest {
    private final Map<String, Object> received = new HashMap<>();

    @Test
    public void requestsDeliverTheServersAnswers() {
        // Callbacks with no arguments are not recorded; returning null covers the view's methods,
        // which return nothing.
        SmartSapatiInterface.View view = (SmartSapatiInterface.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SmartSapatiInterface.View.class}, (proxy, method, args) -> {
                    if (args != null) received.put(method.getName(), args[args.length - 1]);
                    return null;
                });
        SmartSapatiPresenter presenter = new SmartSapatiPresenter(view, MoboScanApplication.get().getDaoSession());

        presenter.getSapatiInfo();
        waitForNetwork();
        assertEquals(50000.0, ((SapatiInfoResponse) received.get("onSapatiInfoFetched")).getDetails().getMaxAmount(), 0);
        presenter.checkEligibility();
        waitForNetwork();
        assertEquals(28000.0, ((SapatiEligibilityResponse) received.get("onCheckEligibilityFetched")).getDetails().getEligibleAmount(), 0);
        presenter.applyForSmartSapati("7", "5000", "5000");
        waitForNetwork();
        SmartSapatiApplyResponse applied = (SmartSapatiApplyResponse) received.get("onSmartSapatiApplied");
        assertEquals(5000.0, applied.getDetails().getAmount(), 0);
        // The granted 5000 is credited to the saving account: 25000 + 5000 = 30000.
        assertEquals(30000.0, bank().balance("0010100012345"), 0.001);
        presenter.checkPreviousLoan();
        waitForNetwork();
        assertNotNull(received.get("onCheckPreviousLoanFetched"));

        // A second application is refused while the first loan is still running, and the refusal
        // arrives through showErrorMsg.
        presenter.applyForSmartSapati("8", "1000", "1000");
        waitForNetwork();
        assertEquals("You already have a running Smart Sapati loan", received.get("showErrorMsg"));
        // A 400 reply is reported with the server's error text through onGetPreviousLoanFailed,
        // which also serves the info request.
        bank().failNext(400);
        presenter.getSapatiInfo();
        waitForNetwork();
        assertEquals("Server error", received.get("onGetPreviousLoanFailed"));
        presenter.getSapatiInfo();
        ((OkHttpClient) NetworkUtil.getInstance().getRetrofit().callFactory()).dispatcher().cancelAll();
        waitForNetwork();
        assertEquals("Unable to fetch Smart Sapati info", received.get("onGetPreviousLoanFailed"));
        bank().expireTokens();
        presenter.checkEligibility();
        waitForNetwork();
        // Expired tokens are signalled with a true flag instead of a message.
        assertEquals(true, received.get("accessTokenFailed"));
    }
}
