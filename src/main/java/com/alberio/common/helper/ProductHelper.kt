/*
 * Opens a product model's h5_url in a web view, passing its share value.
 */
package com.alberio.common.helper

import com.alberio.common.model.CommonInsureProductModel

object ProductHelper {
    fun openProduct(model:CommonInsureProductModel?){
        var url = model?.h5_url ?: ""
        ArouterHelpter.openWebView(url,model?.share)
    }
}
