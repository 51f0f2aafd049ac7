/*
 * Downloads an image off the UI thread and shows it as the background of the forgot-password
 * activity's next-step button. execute(url) runs doInBackground on a worker thread, which passes
 * the URL to loadBitmap. The result then goes to onPostExecute on the UI thread, which hands it to
 * showBitmap. The activity reference is the only shared state, and views are touched only in the
 * UI-thread half.
 */
package com.caldelor.ylk.presentation.view.activities.usercenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.caldelor.ylk.util.BitmapUtils;
import com.caldelor.ylk.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapLoadTask extends AsyncTask<String, Long, Bitmap>
{
    /**
     * Kept for the whole run of the task so showBitmap can reach the button once the download
     * ends.
     */
    final ForgotPasswordActivity activity;

    public BitmapLoadTask(ForgotPasswordActivity forgotPasswordActivity)
    {
        activity = forgotPasswordActivity;
    }

    @Override
    protected Bitmap doInBackground(String... params)
    {
        return loadBitmap(params);
    }

    protected void onPostExecute(Bitmap bitmap) {

        // Android calls this on the UI thread, which is why the view changes sit here rather than
        // in doInBackground.
        showBitmap(bitmap);

    }

    /**
     * Only urls[0] is used, as the URL. Errors are logged and null is returned; the stream is closed
     * whenever it was opened.
     */
    protected Bitmap loadBitmap(String[] urls)
    {
        HttpURLConnection httpurlconnection;
        InputStream inputstream;
        inputstream = null;
        Bitmap bitmap = null;
        try {
            httpurlconnection = (HttpURLConnection) (new URL(urls[0])).openConnection();
            httpurlconnection.setDoInput(true);
            httpurlconnection.connect();
            inputstream = httpurlconnection.getInputStream();
            // decodeStream returns null when the bytes are not an image, so a bad image reaches
            // showBitmap the same way a network failure does.
            bitmap = BitmapFactory.decodeStream(inputstream);
        }
        catch(MalformedURLException malformedurlexception)
        {
            LogUtil.logError("ForgetpasswordActivity", malformedurlexception.getMessage(), malformedurlexception);
        }
        catch(IOException ioexception)
        {
            LogUtil.logError("ForgetpasswordActivity", ioexception.getMessage(), ioexception);
        }
        finally
        {
            if(inputstream != null)
                try
                {
                    inputstream.close();
                }
                catch(IOException ioexception2)
                {
                    LogUtil.logError("ForgetpasswordActivity", ioexception2.getMessage(), ioexception2);
                }
        }
        return bitmap;
    }


    protected void showBitmap(Bitmap bitmap)
    {
        // A null bitmap leaves the button's current background and label as they were.
        if(bitmap == null)
            return;
        activity.nextStepButton.setBackgroundDrawable(BitmapUtils.toDrawable(bitmap));
        // The text is cleared so the label does not draw over the downloaded image.
        activity.nextStepButton.setText("");
    }

}
