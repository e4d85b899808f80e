/*
 * Registered under a fixed ARouter path as the SerializationService that converts between JSON
 * text and objects using Gson. One Gson instance is created in init. Each conversion first calls
 * initGson, so conversion also works if it runs before init, and the !! that follows relies on
 * that call having just set the field.
 */
package com.alberio.common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

@Route(path = "/main/json_service")//必须标明注解（全局唯一指定路由地址，方便查找）
class JsonServiceImpl : SerializationService {
    var gson: Gson? = null
    override fun init(context: Context?) {
        //初始化
        gson = Gson()
    }

    private fun initGson() {
        if (gson == null) {
            gson = Gson()
        }
    }

    override fun <T> json2Object(text: String?, clazz: Class<T>?): T {
        // 将json数据转化成T对象
        initGson()
        return gson!!.fromJson(text, clazz)
    }

    override fun object2Json(instance: Any?): String? {
        //将一个对象转化成json
        initGson()
        return gson!!.toJson(instance)
    }

    override fun <T> parseObject(input: String?, clazz: Type?): T {
        //将json数据按类型转化成T对象
        initGson()
        return gson!!.fromJson<T>(input, clazz)
    }
}
