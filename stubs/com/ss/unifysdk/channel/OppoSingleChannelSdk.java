/*
 * Stand-in for the OPPO leisure (single game) channel's sign-in and billing SDK (see BaseChannelSdk),
 * with its leisure subject page.
 */
package com.ss.unifysdk.channel;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ss.unifysdk.common.sdk.IOppoSingleGameService;

public class OppoSingleChannelSdk extends BaseChannelSdk implements IOppoSingleGameService {

    public static final String LEISURE_SUBJECT_URI = "leisure://subject";

    public OppoSingleChannelSdk() {
        super("oppoSingle");
    }

    /**
     * Opens the leisure subject page from the activity given to init.
     */
    @Override
    public void jumpOppoLeisureSubject() {
        Log.i(tag, "jumpOppoLeisureSubject");
        activityRef.get().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LEISURE_SUBJECT_URI)));
    }
}
