/*
 * Shows the customer notification page for one policy. The policy id comes from the intent, and
 * initView requests its notice info. When that info arrives, the fields are filled in and
 * province.json is parsed in the background into province, city and area lists, which are appended
 * on the main thread. The promotion codes are then matched to province and city labels. Tapping
 * the city field opens a two-level picker over those lists. Submit sends the notice's company id
 * and type with the policy id, and the response opens a web share dialog.
 */
package com.alberio.component.mine.ui.policy

import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import com.alberio.base.views.CommonTitleBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbActivity
import com.alberio.common.model.AddressInfoModel
import com.alberio.common.model.ProvinceCodeModel
import com.alberio.common.utils.GetJsonDataUtil
import com.alberio.component.mine.R
import com.alberio.component.mine.databinding.MineActivityCustomerNotificationBinding
import com.alberio.component.mine.model.order.PolicyNoticeInfoModel
import com.alberio.component.mine.model.order.PolicyNoticeRespModel
import com.alberio.component.mine.viewmodel.MineViewModel
import com.alberio.share.bean.ShareContentBean
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/mine/customer_notice")
class CustomerNotificationActivity :
    BaseCommonVmDbActivity<MineViewModel, MineActivityCustomerNotificationBinding>() {

    /**
     * The latest notice from the view model. It stays null until the info request returns, and
     * while it is null the submit button does nothing.
     */
    private var policyNotice: PolicyNoticeInfoModel? = null

    private val provinceList = mutableListOf<AddressInfoModel>()
    /**
     * cityList[i][j] is city j of province i, and areaList[i][j] holds that city's areas. All
     * three lists stay empty until the asset has been parsed.
     */
    private val cityList = mutableListOf<MutableList<AddressInfoModel>>()
    private val areaList = mutableListOf<MutableList<MutableList<AddressInfoModel>>>()

    /**
     * The empty default is replaced in initParams by the intent extra, which is null if the extra
     * is absent. The value is passed unchanged to both requests.
     */
    private var policyId: String? = ""

    fun onRequestError() {
        LoadingDialogUtil.dismissLoadingDialog()
        LoadingDialogUtil.dismissLoadingDialog()
    }

    fun onRequestFinish() {
        LoadingDialogUtil.dismissLoadingDialog()
        LoadingDialogUtil.dismissLoadingDialog()
    }

    override fun onRetry() {
    }

    /**
     * This runs before initView, so policyId is already set when the info request reads it.
     */
    override fun initParams(bundle: Bundle?) {
        initStatusBar()

        titleBar.setCenterTitle(mContext.getString(R.string.mine_customer_notification))

        policyId = intent.getStringExtra("extra_policy_id")
    }

    override fun getLayoutId() = R.layout.mine_activity_customer_notification

    override fun createViewModel() = MineViewModel()

    override fun initData() {}

    override fun observeState() {
        super.observeState()

        // Each emission replaces policyNotice. A null notice leaves the fields and lists untouched
        // but still closes the loading dialog.
        viewModel.policyNoticeInfoModelLiveData.observe(this) {
            LoadingDialogUtil.dismissLoadingDialog()

            policyNotice = it

            if (it != null) {
                mViewDataBinding.tvOrderId.text = it.policy_id
                mViewDataBinding.tvMainRisk.text = it.product_name
                mViewDataBinding.tvAcceptTelephone.text = it.holder_mobile
                mViewDataBinding.tvCertificateNumber.text = it.certificate_number

                // Reading and parsing run on the IO dispatcher. Any exception, such as a missing
                // asset or bad JSON, is printed and leaves the city text unchanged.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        val cityData =
                            GetJsonDataUtil().readAssetFile(mContext, "province.json")

                        val provinceCodeModelList = Gson().fromJson<List<ProvinceCodeModel>>(
                            cityData,
                            object : TypeToken<List<ProvinceCodeModel?>?>() {}.type
                        )

                        if (provinceCodeModelList != null) {
                            // matched names are kept across provinces
                            var provinceName = ""
                            var cityName = ""

                            provinceCodeModelList.forEach { provinceCodeModel ->
                                if (provinceCodeModel.value == policyNotice?.promote_province_code ?: -1) {
                                    provinceName = provinceCodeModel.label
                                }

                                val cityAddressModel = mutableListOf<AddressInfoModel>()

                                val areaAddressModelList = mutableListOf<MutableList<AddressInfoModel>>()

                                // Each city adds its value and label to this province's city list
                                // and copies its areas into a list of their own, so the areas line
                                // up with the cities by index.
                                provinceCodeModel.city.forEach { city ->
                                    cityAddressModel.add((AddressInfoModel(city.value, city.label)))

                                    val areaAddressModel = mutableListOf<AddressInfoModel>()

                                    city.area.forEach { area ->
                                        areaAddressModel.add(area)
                                    }

                                    areaAddressModelList.add(areaAddressModel)

                                    // Every province's cities are checked, so if several cities
                                    // share the code, the label seen last wins.
                                    if (city.value == policyNotice?.promote_city_code ?: -1) {
                                        cityName = city.label
                                    }
                                }

                                // The three lists grow in step, so provinceList[i], cityList[i]
                                // and areaList[i] describe the same province; the picker reads
                                // them on the main thread, so they grow there.
                                runOnUiThread {
                                    provinceList.add(AddressInfoModel(provinceCodeModel.value, provinceCodeModel.label))
                                    cityList.add(cityAddressModel)
                                    areaList.add(areaAddressModelList)
                                }
                            }
                            // The matched province label followed by the matched city label, or
                            // empty if neither matched; views are set on the main thread.
                            runOnUiThread { mViewDataBinding.tvChooseCity.text = provinceName + cityName }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }

        // This carries the submit response. A null entity closes the loading dialog without
        // opening a share dialog.
        viewModel.policyNoticeRespModelLiveData.observe(this) {
            LoadingDialogUtil.dismissLoadingDialog()

            shareNotice(this, it)
        }
    }

    override fun initView() {
        // The loading dialog shown here is closed by the policy notice info observer when data
        // arrives.
        showLoadingDialog()
        viewModel.doGetPolicyNoticeInfo(policyId)
    }

    override fun initEvent() {
        setTitleBarClickListener(titleBar) {
            // title bar action 2 closes the page
            if (it == CommonTitleBar.leftImageEventCode) {
                finish()
            }
        }

        mViewDataBinding.tvChooseCity.setOnClickListener {
            // A new picker is built on each tap and reads the lists as they stand at that moment.
            // The third level is passed as null, so only province and city can be chosen.
            val picker = OptionsPickerBuilder(mContext, AddressPickerListener(this)).build<AddressInfoModel>()
            picker.setPicker(provinceList, cityList, null)
            picker.show()
        }

        mViewDataBinding.tvSubmit.setOnClickListener {
            policyNotice?.let { notice ->
                showLoadingDialog()

                // The loading dialog shown just above is closed when policyNoticeRespModelLiveData
                // emits.
                viewModel.doSubmitPolicyNotice(notice.company_id, notice.company_type, policyId)
            }
        }
    }

    companion object {
        /**
         * The image, url, title and description are taken from entity.share, and each one is null
         * if share is null.
         */
        private fun shareNotice(activity: CustomerNotificationActivity, entity: PolicyNoticeRespModel?) {
            if (entity != null) {
                activity.showShareDialogWithOptions(
                    shareContent = ShareContentBean(
                        shareType = ShareContentBean.ShareType.WEB_TYPE,
                        bitmap = null,
                        imageUrl = entity.share?.image,
                        imageFile = null,
                        webUrl = entity.share?.url,
                        title = entity.share?.title,
                        desc = entity.share?.description
                    )
                )
            }
        }
    }

    /**
     * Holds the activity so it can read the picker lists. options1 indexes provinceList and
     * cityList, and option2 indexes the city inside that province.
     */
    class AddressPickerListener(private val activity: CustomerNotificationActivity) : OnOptionsSelectListener {
        override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
            // An index outside the lists is caught and printed, which leaves the text as it was.
            try {
                // the chosen province and city are shown as the promotion area
                activity.mViewDataBinding.tvChooseCity.text =
                    activity.provinceList[options1].pickerViewText + activity.cityList[options1][option2].pickerViewText
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
