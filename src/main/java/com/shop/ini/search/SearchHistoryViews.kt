package com.shop.ini.search

import com.shop.ini.R

// The views of activity_search_history, action_bar_text that SearchHistoryActivity names directly (they were Kotlin synthetic views).

val SearchHistoryActivity.toolbarSearch: androidx.appcompat.widget.Toolbar
    get() = findViewById(R.id.toolbarSearch)

val SearchHistoryActivity.rlEmpty: android.widget.RelativeLayout
    get() = findViewById(R.id.rlEmpty)

val SearchHistoryActivity.rvSearchHistory: androidx.recyclerview.widget.RecyclerView
    get() = findViewById(R.id.rvSearchHistory)

val SearchHistoryActivity.toolbarTitle: android.widget.TextView
    get() = findViewById(R.id.toolbarTitle)
