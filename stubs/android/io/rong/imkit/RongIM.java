// Stand-in for the RongCloud IM kit's RongIM (io.rong.imkit), not the real SDK: the chat service is not
// rebuilt; the conversation list and a private chat are opened as VIEW intents on rong:// addresses
// (the chat's target id and title in the query).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startConversationList(Context context) {
        start(context, Uri.parse("rong://conversationlist"));
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        start(context, new Uri.Builder().scheme("rong").authority("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build());
    }

    private void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
