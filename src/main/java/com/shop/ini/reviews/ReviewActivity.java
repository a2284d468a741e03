/*
 * onCreate reads the JSON from the extra and parses it into the reviews field when present. It
 * then binds that list to a vertical RecyclerView through AllReviewAdapter and sets the handler of
 * the back icon.
 */
package com.shop.ini.reviews;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.shop.ini.R;
import com.shop.ini.webservice.response.productDetails.AllReview;

import java.util.ArrayList;
import java.util.List;

import app.adapters.AllReviewAdapter;
import app.review.ui.ReviewClickListener;
import app.review.ui.ReviewListType;

/**
 * Every review of a product. The product screen hands the whole list over as Gson JSON in the
 * review_list extra; the back button leaves.
 */
public final class ReviewActivity extends AppCompatActivity {

    public List<AllReview> reviews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        // The extra key is the text of the review_list string resource, so the sender and this
        // screen must read the same resource.
        String json = getIntent().getStringExtra(getString(R.string.review_list));
        if (json != null) {
            List<AllReview> parsed = new Gson().fromJson(json, new ReviewListType().getType());
            // A JSON null parses to null, and the field then keeps its empty list, so the adapter
            // gets an empty list rather than null.
            if (parsed != null) {
                reviews = parsed;
            }
        }
        RecyclerView reviewList = findViewById(R.id.rvReviews);
        reviewList.setLayoutManager(new LinearLayoutManager(this));
        reviewList.setAdapter(new AllReviewAdapter(this, reviews));
        findViewById(R.id.ivBtnBack).setOnClickListener(new ReviewClickListener(this));
    }
}
