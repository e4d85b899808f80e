package com.alberio.component.cloud

import android.view.View
import com.alberio.app.waitUntil
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import org.robolectric.Robolectric

/** The cloud classroom tab, created by its route inside a host activity as MainActivity does. */
fun openCloudTab(): Fragment {
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val fragment = ARouter.getInstance().build("/module_cloud_course/cloud_course").navigation() as Fragment
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** Waits until [list] shows [count] rows, laid out. */
fun waitForRows(list: RecyclerView, count: Int) = waitUntil {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    list.layout(0, 0, 1080, 4000)
    list.adapter?.itemCount == count
}

/** Lays [root] out on a phone-sized screen (pagers and lists create their pages on layout). */
fun layOut(root: View) {
    root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, 1080, 1920)
}
