/*
 * Holds the rating, content, model and time views of one comment row for reuse.
 */
package com.caldelor.ylk.presentation.view.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

class SoftCommentHolder {
	RatingBar rating;
	TextView content;
	TextView model;
	TextView time;
}
