package com.shop.ini.place_order

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.checkout.ui.OrderSuccessContinueListener
import app.checkout.ui.OrderSuccessHomeListener
import com.shop.ini.R

/**
 * Shown after a cash-on-delivery or wallet order is placed: the order number from the extra
 * R.string.order_id, and two buttons that both go back to the main screen's home tab.
 */
class OrderSucessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_sucess)

        val orderId = intent.getStringExtra(getString(R.string.order_id)).orEmpty()
        findViewById<TextView>(R.id.tvOrderNumber).text = getString(R.string.your_order_number, orderId)
        findViewById<Button>(R.id.btnContinueShopping).setOnClickListener(OrderSuccessContinueListener(this))
        findViewById<Button>(R.id.btnGoHome).setOnClickListener(OrderSuccessHomeListener(this))
    }

    override fun onBackPressed() {
        // Back leaves the way the home button does, so the finished checkout is not shown again.
        OrderSuccessHomeListener(this).onClick(null)
    }
}
