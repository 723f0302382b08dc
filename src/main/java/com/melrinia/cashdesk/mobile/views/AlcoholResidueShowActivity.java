/*
 * Reads two stored stock-rest replies from XML files in the app directory into fields, then places
 * the alcohol residue fragment in the frame. Fragments that use the two listener interfaces can
 * read the parsed objects back through the getters. Both files are parsed on the main thread in
 * onCreate, before the fragment is placed. If a file is missing or fails to parse, the stack trace
 * is printed and that field stays null, so its getter returns null.
 */
package com.melrinia.cashdesk.mobile.views;

import android.os.Bundle;

import com.melrinia.cashdesk.egais.simplexml.replyrests_v2.ReplyRestsResponseV2;
import com.melrinia.cashdesk.egais.simplexml.replyrestsshop_v2.ReplyRestsShopResponseV2;
import com.melrinia.cashdesk.mobile.orders.R;
import com.melrinia.cashdesk.mobile.utils.FilePathUtils;
import com.melrinia.cashdesk.mobile.views.fragments.AlcoholResidueFragment;
import com.melrinia.cashdesk.mobile.views.fragments.RestsResponseFragment;
import com.melrinia.cashdesk.mobile.views.fragments.RestsShopFragment;

import java.io.File;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.stream.Format;

public class AlcoholResidueShowActivity extends BaseActivity implements RestsResponseFragment.RestsResponseListener, RestsShopFragment.RestsShopResponseListener {

    private ReplyRestsResponseV2 replyRestsResponse;
    private ReplyRestsShopResponseV2 replyRestsShopResponse;
    /**
     * One Simple XML Persister is shared by both reads. The Format only sets the XML prolog text,
     * which matters for writing, not for reading.
     */
    private Serializer serializer = new Persister(new Format("<?xml version=\"1.0\" encoding= \"UTF-8\" ?>"));

    private void loadRestsResponse() {
        File file = new File(FilePathUtils.getDirectory(), "replyRestResponseV2.xml");
        try {
            // On any exception the field keeps its earlier value, which is null on a first create,
            // and loading goes on to the next file.
            replyRestsResponse = serializer.read(ReplyRestsResponseV2.class, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadRestsShopResponse() {
        File file = new File(FilePathUtils.getDirectory(), "replyRestShopResponseV2.xml");
        try {
            replyRestsShopResponse = serializer.read(ReplyRestsShopResponseV2.class, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ReplyRestsResponseV2 getRestsResponse() {
        return replyRestsResponse;
    }

    @Override
    public ReplyRestsShopResponseV2 getRestsShopResponse() {
        return replyRestsShopResponse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_tool_bar);
        // Both loads run before replaceFragment, so the getters already hold parsed data or null
        // by the time the residue fragment is placed.
        loadRestsResponse();
        loadRestsShopResponse();
        replaceFragment(AlcoholResidueFragment.newInstance(), R.id.frame);
    }
}
