/*
 * An activity that only sets the customer_activity_main layout when it is created.
 */
package com.alberio.component.customer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class CustomerActivityMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.customer_activity_main)
    }
}
