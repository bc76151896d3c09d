package com.cydarex.gamespirit.module.main;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

/**
 * Opens the offer's link (the campaign's location from the offer-wall XML) once the user has
 * taken the task, so the user can install the offered app.
 */
final class OtherGameTaskAsyncTask extends AsyncTask<Void, Void, String> {
    final OtherGameTaskDetailActivity activity;

    OtherGameTaskAsyncTask(OtherGameTaskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(Void... params) {
        // With no task the link is null, and onPostExecute opens nothing.
        return activity.task == null ? null : activity.task.getDownload();
    }

    @Override
    protected void onPostExecute(String link) {
        // An empty link, or a screen already finishing, starts no viewer.
        if (!TextUtils.isEmpty(link) && !activity.isFinishing()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
    }
}
