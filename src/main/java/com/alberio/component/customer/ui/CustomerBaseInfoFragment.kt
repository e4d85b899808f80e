/*
 * Shows one ordinary customer's basic details (name, certificate, sex, birth date, mobile, region,
 * address, email and remark) and saves them through CustomerViewModel, either as a new customer or
 * as an edit of customerId. newInstance packs the mode and id into arguments. initPage reads them
 * back and wires the validators, pickers and LiveData observers. loadData starts the region parse
 * and, in edit mode, the fetch whose result bindCustomerInfo copies into the form. The selected
 * certificate type, sex and three region codes live in fields rather than views, so the pickers,
 * the binder and the save handler all read and write the same state.
 */
package com.alberio.component.customer.ui

import android.support.v4.media.session.MediaSessionCompat
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.alberio.base.base.BaseViewModel
import com.alberio.base.utils.LoadingDialogUtil
import com.alberio.common.base.BaseCommonVmDbFragment
import com.alberio.common.eventbus.MessageEvent
import com.alberio.common.helper.EventBusHelper
import com.alberio.common.model.AddressInfoModel
import com.alberio.common.model.ProvinceCodeModel
import com.alberio.common.utils.CustomerType
import com.alberio.common.utils.DateModel
import com.alberio.common.utils.GetJsonDataUtil
import com.alberio.component.customer.R
import com.alberio.component.customer.databinding.CustomerFragmentCustomerBaseInfoBinding
import com.alberio.component.customer.model.CustomerBaseInfoModel
import com.alberio.component.customer.viewmodel.CustomerViewModel
import com.alberio.component.customer.views.popup.ChooseCertificationPopup
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.xuexiang.xutil.system.KeyboardUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @desc : 普通客户基础信息
 */
class CustomerBaseInfoFragment : BaseCommonVmDbFragment<CustomerViewModel, CustomerFragmentCustomerBaseInfoBinding>() {

    /**
     * Returns a new CustomerViewModel for this fragment.
     */
    override fun createViewModel(): BaseViewModel {
        return CustomerViewModel()
    }

    //添加客户
    private var isAddMode = false

    //证件类型
    private var certificateType = 0

    //性别 1:男;2:女
    private var sex = 1

    //省市区的Code值
    private var provinceCode = ""
    /**
     * Region codes start empty and change only when the picker or bindCustomerInfo sets them, so
     * saving without choosing a region sends empty strings.
     */
    private var cityCode = ""
    private var districtCode = ""

    //客户id
    private var customerId = ""

    //省数据集合
    private val provinceList = mutableListOf<AddressInfoModel>()

    //市数据集合
    private val cityList = mutableListOf<MutableList<AddressInfoModel>>()

    //区数据集合
    private val areaList = mutableListOf<MutableList<MutableList<AddressInfoModel>>>()

    companion object {
        // The key strings written here must match the ones read in initPage character for
        // character, or initPage falls back to its defaults.
        fun newInstance(isAddMode: Boolean, customerId: String) = CustomerBaseInfoFragment().apply {
            arguments = Bundle().apply {
                putBoolean("extra_add_customer", isAddMode)
                putString("extra_customer_id'", customerId)
            }
        }
    }

    /**
     * Left empty, so a retry request does nothing on this page.
     */
    override fun onRetry() {
    }

    override fun initPage(savedInstanceState: Bundle?) {
        // Without arguments the fields keep their defaults: add mode off and an empty customerId,
        // which loadData then fetches.
        arguments?.let {
            //是否为添加客户页面
            isAddMode = it.getBoolean("extra_add_customer")
            //客户id
            customerId = it.getString("extra_customer_id'", "")
        }

        //默认显示男
        mViewDataBinding.infoCommonLayout.rdgSex.check(R.id.rdb_male)

        //保存
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.infoCommonLayout.tvSave) {
            // Validation runs in this order: name, mobile, mobile format, then the optional email.
            // The first failure shows a toast and returns, so no confirm dialog appears.
            val name = mViewDataBinding.infoCommonLayout.edtName.text.toString()
            if (name.isEmpty()) {
                ToastUtils.show(mContext.resources.getString(R.string.customer_name_not_empty_toast));
                return@setOnDenyRepeatClickListener
            }

            val edtContactDetails = mViewDataBinding.infoCommonLayout.edtContactDetails.text.toString()
            if (edtContactDetails.isEmpty()) {
                ToastUtils.show(mContext.resources.getString(R.string.customer_contact_details_not_empty_toast))
                return@setOnDenyRepeatClickListener
            }
            if (!MediaSessionCompat.isMobile(mViewDataBinding.infoCommonLayout.edtContactDetails.text.toString())) {
                ToastUtils.show(mContext.resources.getString(R.string.customer_input_right_telephone))
                return@setOnDenyRepeatClickListener
            }

            // Email is optional: an empty field skips the check and is sent as an empty string.
            if (!TextUtils.isEmpty(mViewDataBinding.infoCommonLayout.edtEmail.text.toString())) {
                //邮箱格式校验
                val email = mViewDataBinding.infoCommonLayout.edtEmail.text.toString()
                val emailRegex =
                    "^[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$"
                if (TextUtils.isEmpty(emailRegex) || !Regex(emailRegex).matches(email)) {
                    ToastUtils.show(mContext.resources.getString(R.string.customer_input_right_email))
                    return@setOnDenyRepeatClickListener
                }
            }

            // Both branches ask for confirmation with the same message and send the same form
            // fields; only the add call omits customerId and waits 200 ms before starting.
            if (isAddMode) {
                MediaSessionCompat.showConfirm(
                    mContext,
                    "",
                    mContext.getString(R.string.customer_confirm_save_popup_title)
                ) {
                    //新增客户
                    mViewDataBinding.infoCommonLayout.tvSave.postDelayed({
                        // The loading dialog stays up until one of the LiveData observers below
                        // dismisses it.
                        LoadingDialogUtil.show(hostActivity)
                        val detailAddress =
                            mViewDataBinding.infoCommonLayout.edtDetailAddress.text.toString()
                        // The birth date is sent as tvDateBirth's current text, since that view is
                        // the only place the picked date is kept.
                        mViewModel.doAddNormalCustomer(
                            mViewDataBinding.infoCommonLayout.edtName.text.toString(),
                            certificateType,
                            mViewDataBinding.infoCommonLayout.edtCertificateNumber.text.toString(),
                            sex,
                            mViewDataBinding.infoCommonLayout.tvDateBirth.text.toString(),
                            mViewDataBinding.infoCommonLayout.edtContactDetails.text.toString(),
                            provinceCode,
                            cityCode,
                            districtCode,
                            detailAddress,
                            mViewDataBinding.infoCommonLayout.edtEmail.text.toString(),
                            mViewDataBinding.infoCommonLayout.edtRemark.text.toString()
                        )
                    }, 200)
                }
            } else {
                MediaSessionCompat.showConfirm(
                    mContext,
                    "",
                    mContext.getString(R.string.customer_confirm_save_popup_title).trimIndent()
                ) {
                    //编辑客户信息
                    LoadingDialogUtil.show(hostActivity)
                    val detailAddress =
                        mViewDataBinding.infoCommonLayout.edtDetailAddress.text.toString()
                    // The result arrives in editCustomerInfoLiveData, whose observer keeps this
                    // page open.
                    mViewModel.doEditCustomerInfo(
                        customerId,
                        mViewDataBinding.infoCommonLayout.edtName.text.toString(),
                        certificateType,
                        mViewDataBinding.infoCommonLayout.edtCertificateNumber.text.toString(),
                        sex,
                        mViewDataBinding.infoCommonLayout.tvDateBirth.text.toString(),
                        mViewDataBinding.infoCommonLayout.edtContactDetails.text.toString(),
                        provinceCode,
                        cityCode,
                        districtCode,
                        detailAddress,
                        mViewDataBinding.infoCommonLayout.edtEmail.text.toString(),
                        mViewDataBinding.infoCommonLayout.edtRemark.text.toString()
                    )
                }
            }
        }

        //年月日
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.infoCommonLayout.tvDateBirth) {
            // The chosen date string is written into tvDateBirth and read back from there on save.
            MediaSessionCompat.showDatePicker(mContext, DateModel.YMD) { date ->
                mViewDataBinding.infoCommonLayout.tvDateBirth.text = date
            }
        }

        // 输入/删除时，更新TextView的值
        mViewDataBinding.infoCommonLayout.edtRemark.addTextChangedListener(object : TextWatcher {
            // Unused; the counter is updated only in onTextChanged.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Counts remark characters: empty text shows 0/50 in gray, while any text shows its
            // length over 50 in orange, so 12 characters gives 12/50.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    mViewDataBinding.infoCommonLayout.tvRemarkCount.text = "0/50"
                    mViewDataBinding.infoCommonLayout.tvRemarkCount.setTextColor(
                        ContextCompat.getColor(mContext, R.color.colorCommonTextGray)
                    )
                } else {
                    mViewDataBinding.infoCommonLayout.tvRemarkCount.text = "${s?.length}/50"
                    mViewDataBinding.infoCommonLayout.tvRemarkCount.setTextColor(
                        ContextCompat.getColor(mContext, R.color.colorCommonOrange)
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        //省市区选择
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.infoCommonLayout.tvChooseAddress) {
            // The keyboard is hidden first so it does not sit over the picker.
            KeyboardUtils.hideSoftInput(hostActivity)
            showCityPickerView()
        }

        //证件类型
        MediaSessionCompat.setOnDenyRepeatClickListener(mViewDataBinding.infoCommonLayout.tvCertificateType) {
            // A new popup is built on each tap. The chosen position is stored as-is in
            // certificateType and its text is shown, whereas bindCustomerInfo maps codes 1 to 4 to
            // labels.
            val popupView = ChooseCertificationPopup(mContext)
            popupView.setOnItemClickListener(object :
                ChooseCertificationPopup.OnItemClickListener {
                override fun onItemClick(position: Int, content: String) {
                    certificateType = position
                    mViewDataBinding.infoCommonLayout.tvCertificateType.text = content
                }
            })
            XPopup.Builder(mContext)
                .asCustom(popupView)
                .show()
        }

        //性别
        MediaSessionCompat.onCheckedChanged(mViewDataBinding.infoCommonLayout.rdgSex) { group, checkedId ->
            if (checkedId == R.id.rdb_male) {
                // Any checked id other than these two radios leaves sex unchanged.
                sex = 1
            } else if (checkedId == R.id.rdb_female) {
                sex = 2
            }
        }

        //添加普通客户
        mViewModel.addNormalCustomerLiveData.observe(this) { addCustomerResultModel ->
            LoadingDialogUtil.dismiss()
            //保存成功
            ToastUtils.show("保存成功!")
            // After a 1000 ms pause the page opens the edit screen for the new customer, posts a
            // MessageEvent with 3000 and closes its host activity. A null result or id opens the
            // edit screen with an empty id.
            mViewDataBinding.infoCommonLayout.tvSave.postDelayed({
                //需要从服务端获取客户id
                val customerId = addCustomerResultModel?.customer_id ?: ""
                EditCustomerInfoActivity.start(
                    mContext,
                    CustomerType.ORDINARY_CUSTOMER,
                    customerId,
                    mViewDataBinding.infoCommonLayout.edtName.text.toString()
                )
                EventBusHelper.post(MessageEvent("", 3000))
                //关闭当前界面
                hostActivity.finish()
            }, 1000)
        }

        //请求状态变化时关闭加载框
        mViewModel.stateLiveData.observe(this) {
            // Dismisses the loading dialog on every state value the view model posts, independent
            // of the data observers.
            LoadingDialogUtil.dismiss()
        }

        //客户详细信息返回
        mViewModel.customerBaseInfoLiveData.observe(this) {
            // A null customer only dismisses the dialog, and bindCustomerInfo is not called.
            LoadingDialogUtil.dismiss()
            //显示内容布局
            it?.let { customer ->
                bindCustomerInfo(customer)
            }
        }

        //编辑客户信息
        mViewModel.editCustomerInfoLiveData.observe(this) {
            // Unlike adding, a successful edit keeps the user on this page.
            LoadingDialogUtil.dismiss()
            //保存成功
            ToastUtils.show("保存成功!")
        }
    }

    /**
     * 绑定客户信息
     * @param customer CustomerBaseInfoModel
     */
    private fun bindCustomerInfo(customer: CustomerBaseInfoModel) {
        // In edit mode the content is revealed here once data is bound; in add mode loadData
        // reveals it instead.
        mViewDataBinding.rlParent.visibility = View.VISIBLE
        //客户姓名
        mViewDataBinding.infoCommonLayout.edtName.setText(customer.name)
        //证件类型
        certificateType = customer.certificate_type
        // Codes outside 1 to 4 show a blank label but are still kept in certificateType and sent
        // back on save.
        val certificateTypeStr = when (customer.certificate_type) {
            1 -> mContext.getString(R.string.customer_id_card)
            2 -> mContext.getString(R.string.customer_passport)
            3 -> mContext.getString(R.string.customer_birth_certificate)
            4 -> mContext.getString(R.string.customer_account_book)
            else -> ""
        }
        mViewDataBinding.infoCommonLayout.tvCertificateType.text = certificateTypeStr
        //证件号
        mViewDataBinding.infoCommonLayout.edtCertificateNumber.setText(customer.certificate_number)
        //性别
        sex = customer.sex
        // Any sex other than 1, including 0, checks the female radio, while the field keeps the
        // raw value.
        val radioId = if (sex == 1) R.id.rdb_male else R.id.rdb_female
        mViewDataBinding.infoCommonLayout.rdgSex.check(radioId)
        //生日
        mViewDataBinding.infoCommonLayout.tvDateBirth.text = customer.birthday
        //联系方式
        mViewDataBinding.infoCommonLayout.edtContactDetails.setText(customer.mobile)
        //省市区
        mViewDataBinding.infoCommonLayout.tvChooseAddress.text = customer.district
        //详细地址
        mViewDataBinding.infoCommonLayout.edtDetailAddress.setText(customer.address)
        //邮箱
        mViewDataBinding.infoCommonLayout.edtEmail.setText(customer.email)
        //备注
        mViewDataBinding.infoCommonLayout.edtRemark.setText(customer.remark)

        //省市区id
        provinceCode = customer.province_code
        // Storing the codes lets an unchanged region be saved back as loaded; the region text
        // shown comes from customer.district, not from the picker lists.
        cityCode = customer.city_code
        districtCode = customer.district_code
    }

    override fun getLayoutId(): Int {
        return R.layout.customer_fragment_customer_base_info
    }

    /**
     * Starts two independent jobs, the region parse on an IO coroutine and, depending on mode, the
     * customer fetch; either may finish first.
     */
    override fun loadData() {
        //开始异步解析省市区数据
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Reads province.json from assets. A read or parse failure is caught below and
                // leaves the three lists empty.
                val jsonData = GetJsonDataUtil().readAssetFile(mContext, "province.json")//读取省市区json数据
                //开始解析地址数据
                val pcaCodeList: List<ProvinceCodeModel>? =
                    Gson().fromJson(jsonData, object :
                        TypeToken<List<ProvinceCodeModel>>() {}.type)

                // The tree is built into local lists and published only at the end, so the picker
                // never sees a half-built tree.
                val provinces = mutableListOf<AddressInfoModel>()
                val cities = mutableListOf<MutableList<AddressInfoModel>>()
                val areas = mutableListOf<MutableList<MutableList<AddressInfoModel>>>()
                // Each province adds exactly one entry to all three lists in the same order,
                // keeping them parallel so that provinces[i], cities[i][j] and areas[i][j][k]
                // describe one path. For example, the second city of the first province is
                // cities[0][1], and its districts are areas[0][1].
                pcaCodeList?.forEach { pro ->
                    val cityModelList = mutableListOf<AddressInfoModel>()
                    val areaModelList = mutableListOf<MutableList<AddressInfoModel>>()
                    pro.city.forEach { city ->

                        cityModelList.add(AddressInfoModel(city.value, city.label))
                        val areaList = mutableListOf<AddressInfoModel>()
                        // District items are added as they come from the JSON, while provinces and
                        // cities are rebuilt as AddressInfoModel from value and label.
                        city.area.forEach {
                            areaList.add(it)
                        }
                        areaModelList.add(areaList)
                    }
                    provinces.add(AddressInfoModel(pro.value, pro.label))
                    cities.add(cityModelList)
                    areas.add(areaModelList)
                }
                // The shared lists are filled on the main thread, the same thread the picker reads
                // them on. addAll appends, so running loadData again would duplicate every entry.
                withContext(Dispatchers.Main) {
                    provinceList.addAll(provinces)
                    cityList.addAll(cities)
                    areaList.addAll(areas)
                }
            } catch (e: Exception) {
                // The failure is only logged; the region picker then has nothing to offer.
                e.printStackTrace()
            }
        }

        // Edit mode shows the loading dialog and fetches by customerId; the response reaches
        // bindCustomerInfo through customerBaseInfoLiveData.
        if (!isAddMode) {
            //获取普通客户基础信息
            LoadingDialogUtil.show(hostActivity)
            mViewModel.doGetCustomerBaseInfo(customerId)
        } else {
            mViewDataBinding.rlParent.visibility = View.VISIBLE
        }
    }

    /**
     * 展示选择省市区选择器
     */
    private fun showCityPickerView() {
        // options1, option2 and options3 are positions into the three parallel lists; the callback
        // turns them into codes and a joined label.
        val pvOptions = OptionsPickerBuilder(
            hostActivity
        ) { options1, option2, options3, _ ->
            //返回的分别是三个级别的选中位置
            try {
                // An out-of-range index, such as a province with no cities, throws before any
                // field is assigned and is caught below, leaving the previous codes and text
                // unchanged.
                val provinceValueStr = provinceList[options1]
                val cityValueStr = cityList[options1][option2]
                val districtValueStr = areaList[options1][option2][options3]
                provinceCode = provinceValueStr.value.toString()
                cityCode = cityValueStr.value.toString()
                districtCode = districtValueStr.value.toString()
                // The label is the three picker texts joined with no separator.
                val addressStr =
                    provinceList[options1].pickerViewText + cityList[options1][option2].pickerViewText +
                            areaList[options1][option2][options3].pickerViewText
                mViewDataBinding.infoCommonLayout.tvChooseAddress.text = addressStr
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
            .setTitleText("选择省市区")
            .setDividerColor(Color.BLACK)
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(18)
            .build<Any>()

        // A new picker is built on each tap and given the current lists, so it offers only what
        // loadData has published so far.
        pvOptions.setPicker(provinceList, cityList, areaList)
        pvOptions.show()
    }
}
