// Stand-in for ShareSDK's one-key share dialog (not served): show() offers the title, text and link
// it was given to the system share chooser; the platform-only settings are not used.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    private String title;
    private String text;
    private String url;

    public void setSilent(boolean silent) { }

    public void setDialogMode() { }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) { }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) { }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSite(String site) { }

    public void setSiteUrl(String siteUrl) { }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // The link is added to the text unless the text already holds it.
        send.putExtra(Intent.EXTRA_TEXT, url == null || (text != null && text.contains(url)) ? text : text + " " + url);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
