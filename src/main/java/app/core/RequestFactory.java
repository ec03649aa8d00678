package app.core;

import android.database.Cursor;

import com.calvenia.centralhub.services.config.beans.AndroidBean;
import com.calvenia.centralhub.services.config.beans.ServerConfigBean;
import com.calvenia.datacenter.http.HttpResponseBaseBean;
import com.calvenia.datacenter.http.HttpResponseBean;
import com.calvenia.datacenter.http.modules.base.beans.NotRegisterBean;
import com.calvenia.datacenter.http.modules.base.hall.activity.beans.BuyVipActivityBean;
import com.calvenia.datacenter.proxy.beans.AppInfo;
import com.calvenia.datacenter.services.download.db.DownloadDatabase;
import com.calvenia.datacenter.services.download.db.entity.TRecord;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.snakeyaml.engine.v2.api.Load;
import org.snakeyaml.engine.v2.api.LoadSettings;

// One class serving several callbacks; kind selects which behaviour runs.
public final class RequestFactory implements ResultProvider, io.reactivex.functions.Consumer, io.reactivex.SingleOnSubscribe, io.reactivex.functions.Function {

    /**
     * Each method handles its own kind values. Any value it does not list falls to that method's
     * default branch.
     */
    public final int kind;
    public final String argument;

    public RequestFactory(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void accept(Object obj) {
        // Only kind 8 is the success path. Every other kind casts obj to Throwable and logs it as
        // a failure.
        switch (this.kind) {
            case 8:
                api.ApiResult it = (api.ApiResult) obj;
                ((logging.Logger) locator.ServiceLocator.get(logging.Logger.class)).info("com.calvenia.vpn.manager.clash.ClashConfigManager", "SetEnhancedMode success: " + this.argument);
                return;
            default:
                Throwable th = (Throwable) obj;
                ((logging.Logger) locator.ServiceLocator.get(logging.Logger.class)).error("com.calvenia.vpn.manager.clash.ClashConfigManager", "SetEnhancedMode failed: " + this.argument, th);
                return;
        }
    }

    @Override
    public Object provide() {
        String str = this.argument;
        // Kinds 0 and 2 parse a plain base response. Kind 1 parses a NotRegisterBean payload, and
        // any other kind parses an AndroidBean payload.
        switch (this.kind) {
            case 0:
                return (HttpResponseBaseBean) new com.google.gson.Gson().fromJson(str, HttpResponseBaseBean.class);
            case 1:
                return (HttpResponseBean) new com.google.gson.Gson().fromJson(str, com.google.gson.reflect.TypeToken.getParameterized(HttpResponseBean.class, NotRegisterBean.class).getType());
            case 2:
                return (HttpResponseBaseBean) new com.google.gson.Gson().fromJson(str, HttpResponseBaseBean.class);
            default:
                return (HttpResponseBean) new com.google.gson.Gson().fromJson(str, com.google.gson.reflect.TypeToken.getParameterized(HttpResponseBean.class, AndroidBean.class).getType());
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 4 records the config URL that worked. Every other kind builds a plan list from a
        // BuyVipActivityBean.
        switch (this.kind) {
            case 4:
                ServerConfigBean config = (ServerConfigBean) obj;
                store.AppInfoStore appInfoStore = store.AppInfoStore.getInstance();
                AppInfo appInfo = appInfoStore.appInfo;
                // Remember the config URL that worked, saving only when it changed
                if (!Objects.equals(appInfo.getLastSuccessServerConfigUrl(), this.argument)) {
                    appInfo.setLastSuccessServerConfigUrl(this.argument);
                    appInfoStore.save();
                }
                return config;
            default:
                BuyVipActivityBean activityBean = (BuyVipActivityBean) obj;
                promo.PlanListResult result = new promo.PlanListResult();
                result.status = activityBean.isStatus();
                // With a false status, or null or empty content, the result carries only the
                // status.
                if (activityBean.isStatus()) {
                    List<BuyVipActivityBean.ContentBean> content = activityBean.getContent();
                    if (content != null && !content.isEmpty()) {
                        LinkedList linkedList = new LinkedList();
                        for (BuyVipActivityBean.ContentBean contentBean : content) {
                            // One target id per content entry, kept in the same order as the
                            // content.
                            linkedList.add(Long.valueOf(contentBean.getTarget()));
                        }
                        io.reactivex.Single targets;
                        if (linkedList.isEmpty()) {
                            targets = io.reactivex.Single.just(Collections.emptyList());
                        } else {
                            targets = auth.AuthService.request(this.argument).map(new mapper.ListMapper(2, linkedList));
                        }
                        return targets.map(new TaskRunner(3, content, result));
                    }
                }
                return io.reactivex.Single.just(result);
        }
    }

    public Object queryRecordBySha256(Object obj) {
        dao.RecordDao recordDao = ((DownloadDatabase) obj).recordDao();
        // SQL == compares text case-sensitively, so the hash is lowered before it is bound.
        String sha = this.argument.toLowerCase();
        d0.l_2 query = d0.l_2.p("SELECT * FROM record WHERE sha256 == ?");
        if (sha == null) {
            query.t(1);
        } else {
            query.h(1, sha);
        }
        DownloadDatabase database = (DownloadDatabase) recordDao.database;
        database.checkNotMainThread();
        Cursor cursor = database.query(query, null);
        try {
            int columnIndexOrThrow = com.bumptech.glide.d.m(cursor, "id");
            TRecord tRecord = null;
            int columnIndexOrThrow2 = com.bumptech.glide.d.m(cursor, "url");
            int columnIndexOrThrow3 = com.bumptech.glide.d.m(cursor, "sha256");
            int columnIndexOrThrow4 = com.bumptech.glide.d.m(cursor, "path");
            int columnIndexOrThrow5 = com.bumptech.glide.d.m(cursor, "time");
            int columnIndexOrThrow6 = com.bumptech.glide.d.m(cursor, "contentType");
            // Only the first matching row is read. With no match, null is returned.
            if (cursor.moveToFirst()) {
                TRecord tRecord2 = new TRecord();
                tRecord2.setId(cursor.getLong(columnIndexOrThrow));
                tRecord2.setUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                tRecord2.setSha256(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                tRecord2.setPath(cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4));
                tRecord2.setTime(cursor.getLong(columnIndexOrThrow5));
                tRecord2.setContentType(cursor.getInt(columnIndexOrThrow6));
                tRecord = tRecord2;
            }
            return tRecord;
        } finally {
            // The finally block closes the cursor and releases the query even when reading a
            // column throws.
            cursor.close();
            query.q();
        }
    }

    // Emits whether the file parses as YAML whose top level holds a "rules" list.
    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        Object loaded;
        try (BufferedInputStream in = new BufferedInputStream(com.bumptech.glide.d.w(this.argument))) {
            // The code point limit is 20971520 (20 × 1024 × 1024). Only IOException is turned into
            // false here; any other exception thrown while loading leaves this method.
            loaded = new Load(LoadSettings.builder().setCodePointLimit(20971520).build()).loadFromInputStream(in);
        } catch (IOException e) {
            loaded = null;
        }
        // True only when loading succeeded, the top level is a Map and its "rules" value is a
        // List. A missing key, a null document or an IOException all give false.
        emitter.onSuccess(loaded instanceof Map ? Boolean.valueOf(((Map) loaded).get("rules") instanceof List) : Boolean.FALSE);
    }
}
