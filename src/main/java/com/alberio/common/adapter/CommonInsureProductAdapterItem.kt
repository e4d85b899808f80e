/*
 * Binds one insurance product card in a DslAdapter list. It fills in the name, description, two
 * extra tags and the price. It recolours and reskins the texts and buttons depending on whether
 * the product status is 2, loads the product image with only its top corners rounded, and wires up
 * the click handlers. The caller sets product, context and checkable before binding, and context
 * must be non-null because many steps dereference it with !!. The plan button opens plan_url, the
 * insure button branches on sale_way, and tapping the row opens the product unless its status is
 * 2.
 */
package com.alberio.common.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslViewHolder
import com.alberio.common.R
import com.alberio.common.helper.ArouterHelpter
import com.alberio.common.helper.DialogHelper
import com.alberio.common.helper.NumberFormatHelper
import com.alberio.common.helper.ProductHelper
import com.alberio.common.model.CommonInsureProductModel
import com.alberio.common.utils.FastClickUtil
import com.alberio.common.utils.PatternUtil
import com.alberio.common.views.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.xuexiang.xutil.display.DensityUtils
import com.alberio.common.utils.setOnDenyRepeatClickListener

/**
 * The layout is fixed in init, so every instance inflates the same card layout.
 */
class CommonInsureProductAdapterItem : DslAdapterItem() {
    init {
        itemLayoutId = R.layout.common_fast_insure_list_item_layout
    }

    /**
     * This is the bound data; when it is null, the text views get null text and the colour,
     * background and price blocks are skipped.
     */
    var product: CommonInsureProductModel? = null
    var context: Context? = null
    /**
     * Only controls whether check_box is visible; no checked state is kept here.
     */
    var checkable = false

    /**
     * Skips null views so a layout without one of the ids still binds, and resolves the colour
     * through ContextCompat against the item's context, so context must already be set.
     */
    fun applyTextColor(textView: TextView?, colorId: Int) {
        if (textView == null) {
            return
        }
        textView.setTextColor(ContextCompat.getColor(context!!, colorId))
    }

    /**
     * Runs on every bind of a recycled holder, so each view property it touches is set again here
     * rather than once at inflation.
     */
    override fun onItemBind(itemHolder: DslViewHolder, itemPosition: Int, adapterItem: DslAdapterItem) {
        super.onItemBind(itemHolder, itemPosition, adapterItem)
        (itemHolder.v(R.id.tv_product_name) as TextView?)?.run {
            text = product?.name
        }
        itemHolder.tv(R.id.tv_product_info_1)?.run {
            text = product?.description
        }
        itemHolder.tv(R.id.tv_extra_first)?.run {
            text = product?.age
        }
        itemHolder.tv(R.id.tv_extra_second)?.run {
            text = product?.range
        }
        // Both branches set the colour of the same eight texts and the backgrounds of the same
        // four views, so a recycled holder never keeps the previous product's grey or normal
        // styling.
        product?.run {
            if (status != 2) {
                //非下架产品
                applyTextColor(itemHolder.tv(R.id.tv_product_name), R.color.colorCommonTextBlack)
                applyTextColor(itemHolder.tv(R.id.tv_product_info_1), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_price), R.color.colorCommonRedMoney)
                applyTextColor(itemHolder.tv(R.id.tv_end_price_tag), R.color.colorCommonRedMoney)
                applyTextColor(itemHolder.tv(R.id.tv_plan), R.color.colorCommonOrange)
                applyTextColor(itemHolder.tv(R.id.tv_insure), R.color.colorCommonBlue)
                applyTextColor(itemHolder.tv(R.id.tv_extra_first), R.color.colorCommonOrange)
                applyTextColor(itemHolder.tv(R.id.tv_extra_second), R.color.colorCommonOrange)


                itemHolder.tv(R.id.tv_plan)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_plan_orange_normal_button)
                }
                itemHolder.tv(R.id.tv_insure)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_insure_blue_normal_button)
                }
                itemHolder.tv(R.id.tv_extra_first)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_extra_bg)
                }
                itemHolder.tv(R.id.tv_extra_second)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_extra_bg)
                }

            } else {
                // Status 2 turns every text grey, including the price, so the card reads as
                // inactive as a whole.
                applyTextColor(itemHolder.tv(R.id.tv_product_name), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_product_info_1), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_price), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_end_price_tag), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_plan), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_insure), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_extra_first), R.color.colorCommonGray2)
                applyTextColor(itemHolder.tv(R.id.tv_extra_second), R.color.colorCommonGray2)

                itemHolder.tv(R.id.tv_plan)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_gray_button)
                }
                itemHolder.tv(R.id.tv_insure)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_gray_button)
                }

                itemHolder.tv(R.id.tv_extra_first)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_extra_gray_bg)
                }
                itemHolder.tv(R.id.tv_extra_second)?.run {
                    background = ContextCompat.getDrawable(this@CommonInsureProductAdapterItem.context!!, R.drawable.common_shape_product_extra_gray_bg)
                }
            }

        }

        // The price is set only when product is non-null and is formatted through
        // NumberFormatHelper.formatWan.
        product?.run {
            itemHolder.tv(R.id.tv_price)?.run {
                text = NumberFormatHelper.formatWan(price)
            }
        }

        // The image loads only when context is set; the corner radius of 3 dp is converted to
        // pixels for the current screen density before it is passed to the transform.
        context?.run {
            val transformation = RoundedCornersTransform(
                this,
                DensityUtils.dp2px(this, 3F).toFloat()
            )
            transformation.isTopLeftRounded = true
            transformation.isTopRightRounded = true
            transformation.isBottomLeftRounded = false
            transformation.isBottomRightRounded = false
            // The placeholder and the error image use the same default shape, so a missing or
            // failing image_url shows the same image as a load in progress.
            Glide.with(this).load(product?.image_url)
                .apply(RequestOptions.bitmapTransform(transformation))
                .placeholder(R.drawable.common_shape_default_image)
                .error(R.drawable.common_shape_default_image)
                .into(itemHolder.img(R.id.iv_product)!!)
        }

        // Visibility is set in both branches so recycled rows follow the current checkable value.
        if (checkable) {
            itemHolder.visible(R.id.check_box)
        } else {
            itemHolder.gone(R.id.check_box)
        }

        (itemHolder.v(R.id.iv_collect) as ImageView?)?.run {
            isSelected = (product?.is_favorite)!!
        }

        // Taps go through two guards, setOnDenyRepeatClickListener and FastClickUtil.isFastClick,
        // before anything runs; an empty plan_url shows a toast instead of opening a page.
        itemHolder.tv(R.id.tv_plan)?.run {
            setOnDenyRepeatClickListener {
                if (!FastClickUtil.isFastClick()) {
                    product?.run {
                        if (this.plan_url.isNullOrEmpty()) {
                            ToastUtils.show(PatternUtil.getMatchText(this.plan_url))
                        } else {
                            // The ?: "" only satisfies the type; this branch is reached only when
                            // plan_url is non-empty.
                            ArouterHelpter.openWebView(this.plan_url ?: "", null)
                        }
                    }
                }
            }
        }

        itemHolder.tv(R.id.tv_insure)?.run {
            setOnDenyRepeatClickListener {
                if (!FastClickUtil.isFastClick()) {
                    product?.run {
                        if (this.online_insure_url.isNullOrEmpty()) {
                            ToastUtils.show(PatternUtil.getMatchText(this.online_insure_url))
                        } else {
                            // sale_way 1 opens online_insure_url in a web view and 2 shows the QR
                            // dialog with qrcode_url; any other value does nothing. The QR path is
                            // still reached only when online_insure_url is non-empty.
                            when (this.sale_way) {
                                //线上投保
                                1 -> {
                                    ArouterHelpter.openWebView(this.online_insure_url ?: "", null)
                                }
                                //扫码投保
                                2 -> {
                                    DialogHelper.showInsureCodeDialog(this@CommonInsureProductAdapterItem.context!!, this.qrcode_url)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Tapping the whole row shows a toast for status 2 and otherwise hands the product, which
        // may be null, to ProductHelper.openProduct.
        itemHolder.clickItem {
            if (product?.status == 2) {
                //产品已下架
                ToastUtils.show(context!!.getString(R.string.common_product_pull_of))
            } else {
                ProductHelper.openProduct(product)
            }
        }
    }
}
