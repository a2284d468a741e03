package com.shop.ini.help_invite

import android.widget.ImageButton
import com.shop.ini.R

// The back button of activity_invite's toolbar.
val InviteActivity.ivBtnInvite: ImageButton get() = findViewById<ImageButton>(R.id.ivBtnInvite)!!
