/*
 * Maps each of 23 layout resources to the binding class that serves it, and maps view tags back to
 * layout ids. LAYOUT_IDS and LAYOUT_NAMES are parallel arrays, and newBinding's case numbers use
 * the same index, so position i in all three must name the same layout. getDataBinder finds the
 * layout id's index, checks that the root view carries the tag built from that index's name, then
 * builds the binding. getLayoutId runs the reverse lookup from a tag string, and
 * collectDependencies returns an empty list, so no other mapper is consulted.
 */
package com.nornerix.microbanking;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.microbanking.databinding.*;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource ids searched by getDataBinder; order matters, because the matching index
     * picks the entry in LAYOUT_NAMES and the case in newBinding.
     */
    private static final int[] LAYOUT_IDS = {
            R.layout.activity_cgnet_success_payment,
            R.layout.activity_coop_details_view,
            R.layout.activity_district_list,
            R.layout.activity_download_payment_detail,
            R.layout.activity_emi_calculator,
            R.layout.activity_interest_rate,
            R.layout.activity_kukl_payment_detail,
            R.layout.activity_lgpayment_detail,
            R.layout.activity_pay_smart_sapati,
            R.layout.activity_ssf_payment,
            R.layout.activity_swc_payment,
            R.layout.activity_traffic_province_list,
            R.layout.fixed_deposit_layout_sample,
            R.layout.fragment_account_detail_view,
            R.layout.fragment_blank_transfer_fragments_details,
            R.layout.fragment_cit_payment,
            R.layout.fragment_coop_details,
            R.layout.fragment_file_download,
            R.layout.item_row_account_list_new,
            R.layout.layout_toolbar,
            R.layout.sample_coop_details_notice_view,
            R.layout.sms_mode_accounttype_sample_layout,
            R.layout.traffic_province_list_sample_layout,
    };
    /**
     * Resource names for the same layouts, in the same order as LAYOUT_IDS; each forms the
     * expected tag "layout/<name>_0", for example "layout/activity_ssf_payment_0" at index 9.
     */
    private static final String[] LAYOUT_NAMES = {
            "activity_cgnet_success_payment",
            "activity_coop_details_view",
            "activity_district_list",
            "activity_download_payment_detail",
            "activity_emi_calculator",
            "activity_interest_rate",
            "activity_kukl_payment_detail",
            "activity_lgpayment_detail",
            "activity_pay_smart_sapati",
            "activity_ssf_payment",
            "activity_swc_payment",
            "activity_traffic_province_list",
            "fixed_deposit_layout_sample",
            "fragment_account_detail_view",
            "fragment_blank_transfer_fragments_details",
            "fragment_cit_payment",
            "fragment_coop_details",
            "fragment_file_download",
            "item_row_account_list_new",
            "layout_toolbar",
            "sample_coop_details_notice_view",
            "sms_mode_accounttype_sample_layout",
            "traffic_province_list_sample_layout",
    };

    /**
     * Builds the binding for a table index through a fixed switch; index 8, for example, gives
     * ActivityPaySmartSapatiBindingImpl for activity_pay_smart_sapati.
     */
    private static ViewDataBinding newBinding(int index, DataBindingComponent component, View view) {
        switch (index) {
            case 0: return new ActivityCgnetSuccessPaymentBindingImpl(component, view);
            case 1: return new ActivityCoopDetailsViewBindingImpl(component, view);
            case 2: return new ActivityDistrictListBindingImpl(component, view);
            case 3: return new ActivityDownloadPaymentDetailBindingImpl(component, view);
            case 4: return new ActivityEmiCalculatorBindingImpl(component, view);
            case 5: return new ActivityInterestRateBindingImpl(component, view);
            case 6: return new ActivityKuklPaymentDetailBindingImpl(component, view);
            case 7: return new ActivityLgpaymentDetailBindingImpl(component, view);
            case 8: return new ActivityPaySmartSapatiBindingImpl(component, view);
            case 9: return new ActivitySsfPaymentBindingImpl(component, view);
            case 10: return new ActivitySwcPaymentBindingImpl(component, view);
            case 11: return new ActivityTrafficProvinceListBindingImpl(component, view);
            case 12: return new FixedDepositLayoutSampleBindingImpl(component, view);
            case 13: return new FragmentAccountDetailViewBindingImpl(component, view);
            case 14: return new FragmentBlankTransferFragmentsDetailsBindingImpl(component, view);
            case 15: return new FragmentCitPaymentBindingImpl(component, view);
            case 16: return new FragmentCoopDetailsBindingImpl(component, view);
            case 17: return new FragmentFileDownloadBindingImpl(component, view);
            case 18: return new ItemRowAccountListNewBindingImpl(component, view);
            case 19: return new LayoutToolbarBindingImpl(component, view);
            case 20: return new SampleCoopDetailsNoticeViewBindingImpl(component, view);
            case 21: return new SmsModeAccounttypeSampleLayoutBindingImpl(component, view);
            case 22: return new TrafficProvinceListSampleLayoutBindingImpl(component, view);
            // Reached only for indexes outside 0 to 22, which getDataBinder never passes.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Linear search over the 23 ids; a layout id not in the table falls through to the final
        // null return rather than throwing.
        for (int i = 0; i < LAYOUT_IDS.length; i++) {
            if (LAYOUT_IDS[i] == layoutId) {
                final Object tag = view.getTag();
                // A matched layout whose root view has no tag is rejected with a RuntimeException
                // instead of being bound.
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
                // The tag must equal the exact string for this index, so a view inflated from a
                // different layout fails here with an IllegalArgumentException naming the expected
                // layout and the tag received.
                if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);
                }
                return newBinding(i, component, view);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view in the array is bound; a null or empty array yields null.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            // Reverse of getDataBinder's check: "layout/layout_toolbar_0" gives
            // R.layout.layout_toolbar, and a null tag matches nothing because equals returns
            // false.
            if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
                return LAYOUT_IDS[i];
            }
        }
        // 0 is returned for any tag not built from a listed name.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR._all and BR.paymentdetailModel have names here; every other id maps to null.
        return localId == BR._all ? "_all" : localId == BR.paymentdetailModel ? "paymentdetailModel" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new empty list on each call, so no further mapper joins the lookup.
        return new ArrayList<>();
    }
}
