/*
 * Declares the bank server's REST endpoints as a Retrofit interface. Retrofit builds the
 * implementation and resolves each relative path against the base URL, and Gson turns each reply
 * into its typed response class. Every method takes the Authorization header as a parameter, so
 * callers supply the token on each request. @Query values go into the URL, while @FormUrlEncoded
 * methods send their @Field values as a POST form body. Each method returns an unstarted Call that
 * the caller runs with execute or enqueue.
 */
package com.nornerix.microbanking.network;

import com.nornerix.microbanking.government.BlueBook.Model.DownloadInvoiceResponse;
import com.nornerix.microbanking.model.AccountResponse;
import com.nornerix.microbanking.model.FundTransferResponse;
import com.nornerix.microbanking.model.SmartSapatiDueResponse;
import com.nornerix.microbanking.model.smartSapati.PreviousSapatiResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiEligibilityResponse;
import com.nornerix.microbanking.model.smartSapati.SapatiInfoResponse;
import com.nornerix.microbanking.model.smartSapati.SmartSapatiApplyResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo.CustomerLoanInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.depositInfo.CustomerFixedDepositInfoResponse;
import com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.shareInfo.ShareInfoResponse;
import com.nornerix.microbanking.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.microbanking.transactiondetails.model.DownloadPdfResponseModel;
import com.nornerix.microbanking.validation.ValidationResponse;
import com.nornerix.microbanking.validation.otpValidation.pojo.ReqOtpResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NetworkService {

    /**
     * Lists the accounts for the given client id; the list ends up in AccountResponse.details.
     */
    @GET("api/accounts")
    Call<AccountResponse> getAccounts(@Header("Authorization") String token, @Query("client") String clientId);

    /**
     * For example, client "C1" and type "T" request api/smartsapati/info?client=C1&type=T, with
     * query values in parameter order.
     */
    @GET("api/smartsapati/info")
    Call<SapatiInfoResponse> getSapatiInfo(@Header("Authorization") String token, @Query("client") String client,
                                           @Query("type") String type);

    /**
     * No query parameters are sent, so the server identifies the user only from the token.
     */
    @GET("api/smartsapati/previous")
    Call<PreviousSapatiResponse> checkPreviousLoan(@Header("Authorization") String token);

    @GET("api/smartsapati/eligibility")
    Call<SapatiEligibilityResponse> checkSapatiEligibility(@Header("Authorization") String token);

    /**
     * Amounts are sent as text, so the caller does any number formatting.
     */
    @FormUrlEncoded
    @POST("api/smartsapati/apply")
    Call<SmartSapatiApplyResponse> applyForSmartSapati(@Header("Authorization") String token,
                                                       @Field("billingCycleId") String billingCycleId,
                                                       @Field("amount") String amount,
                                                       @Field("claimedAmount") String claimedAmount);

    /**
     * A null accountNumber is left out of the URL, because Retrofit skips null query values.
     */
    @GET("api/smartsapati/due")
    Call<SmartSapatiDueResponse> getSmartSapatiDue(@Header("Authorization") String token,
                                                   @Query("accountNumber") String accountNumber);

    @GET
    Call<ValidationResponse> isValid(@Header("Authorization") String token, @Url String url);

    /**
     * The two long fields are written as decimal text in the form body.
     */
    @FormUrlEncoded
    @POST("api/otp/check")
    Call<ReqOtpResponse> checkOtpRequired(@Header("Authorization") String token, @Field("narration") String narration,
                                          @Field("otpRequestId") long otpRequestId, @Field("amount") long amount);

    @FormUrlEncoded
    @POST("api/fundtransfer")
    Call<FundTransferResponse> fundTransfer(@Header("Authorization") String token,
                                            @Field("fromAccount") String fromAccount,
                                            @Field("toAccount") String toAccount,
                                            @Field("branchId") long branchId,
                                            @Field("accountHolder") String accountHolder,
                                            @Field("amount") String amount,
                                            @Field("mPin") String mPin,
                                            @Field("remarks") String remarks,
                                            @Field("otp") String otp);

    /**
     * The boolean goodwill is sent as the text "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/fundtransfer/goodwill")
    Call<FundTransferResponse> transferFundGoodWill(@Header("Authorization") String token,
                                                    @Field("fromAccount") String fromAccount,
                                                    @Field("toAccount") String toAccount,
                                                    @Field("amount") String amount,
                                                    @Field("description") String description,
                                                    @Field("otp") String otp,
                                                    @Field("reference") String reference,
                                                    @Field("purpose") String purpose,
                                                    @Field("startDate") String startDate,
                                                    @Field("goodwill") boolean goodwill);

    /**
     * branchId and customerId are sent as query values and pick whose loans come back.
     */
    @GET("api/customer/loans")
    Call<CustomerLoanInfoResponse> getCustomerLoanInfo(@Header("Authorization") String token,
                                                       @Query("branchId") String branchId,
                                                       @Query("customerId") String customerId);

    /**
     * currencyCode and customerId are both sent as query values.
     */
    @GET("api/customer/fixeddeposits")
    Call<CustomerFixedDepositInfoResponse> getFixedDepositDetails(@Header("Authorization") String token,
                                                                  @Query("currencyCode") String currencyCode,
                                                                  @Query("customerId") String customerId);

    @GET("api/customer/shares")
    Call<ShareInfoResponse> getCustomerShareInfo(@Header("Authorization") String token,
                                                 @Query("currencyCode") String currencyCode,
                                                 @Query("customerId") String customerId);

    /**
     * Fetches the receipt model for one transaction, keyed by transactionIdentifier.
     */
    @GET("api/receipt")
    Call<DownloadPdfResponseModel> getPdfReceipt(@Header("Authorization") String token,
                                                 @Query("transactionIdentifier") String transactionIdentifier);

    @GET("api/bluebook/invoice")
    Call<DownloadInvoiceResponse> downloadVehicleInvoice(@Header("Authorization") String token,
                                                         @Query("sessionId") String sessionId);

    /**
     * The caller passes the Accept header on each call and so chooses the reply format. The
     * payload goes as a single form field.
     */
    @FormUrlEncoded
    @POST("api/qpay/lookup")
    Call<QPayResponse> getQPayDetails(@Header("Authorization") String token, @Header("Accept") String accept,
                                      @Field("payload") String payload);
}
