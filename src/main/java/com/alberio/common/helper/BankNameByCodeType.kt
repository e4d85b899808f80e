/*
 * Captures the generic type CommonRespModel<BankModel> as a Gson TypeToken for parsing.
 */
package com.alberio.common.helper

import com.alberio.common.model.BankModel
import com.alberio.common.model.CommonRespModel
import com.google.gson.reflect.TypeToken

class BankNameByCodeType : TypeToken<CommonRespModel<BankModel>>()
