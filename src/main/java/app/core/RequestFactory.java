/*
 * Bundles several unrelated callbacks into one class, where the kind chosen at construction picks
 * the branch each callback runs and argument supplies the string that branch needs. provide turns
 * argument into a response bean with Gson, and accept logs whether setting an enhanced mode
 * worked. apply either remembers a server config URL that succeeded or turns a VIP activity
 * response into a plan list. queryRecordBySha256 looks up one download record by hash, and
 * subscribe checks a YAML file. Each method is only meaningful for the kinds its caller built the
 * instance with.
 */
package app.core;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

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
     * Selects the branch in accept, provide and apply; any kind not named in a switch runs that
     * switch's default, so kind 3 in provide parses an AndroidBean response.
     */
    public final int kind;
    /**
     * Its meaning depends on the method: JSON text in provide, log detail in accept, a config URL
     * or request argument in apply, a hash in the record query, and the input reference in
     * subscribe.
     */
    public final String argument;

    public RequestFactory(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void accept(Object value) {
        // Only kind 8 is the success path. Every other kind casts value to Throwable and logs it as
        // a failure.
        switch (this.kind) {
            case 8:
                api.ApiResult it = (api.ApiResult) value;
                locator.ServiceLocator.get(logging.Logger.class).info("com.calvenia.vpn.manager.clash.ClashConfigManager", "SetEnhancedMode success: " + this.argument);
                return;
            default:
                Throwable error = (Throwable) value;
                locator.ServiceLocator.get(logging.Logger.class).error("com.calvenia.vpn.manager.clash.ClashConfigManager", "SetEnhancedMode failed: " + this.argument, error);
                return;
        }
    }

    @Override
    public Object provide() {
        // Kinds 0 and 2 give a bare HttpResponseBaseBean, while kind 1 and the default build a
        // parameterized type. Without that TypeToken, Gson would leave the generic payload of
        // HttpResponseBean as plain maps instead of NotRegisterBean or AndroidBean.
        switch (this.kind) {
            case 0:
                return new com.google.gson.Gson().fromJson(argument, HttpResponseBaseBean.class);
            case 1:
                return (HttpResponseBean) new com.google.gson.Gson().fromJson(argument, com.google.gson.reflect.TypeToken.getParameterized(HttpResponseBean.class, NotRegisterBean.class).getType());
            case 2:
                return new com.google.gson.Gson().fromJson(argument, HttpResponseBaseBean.class);
            default:
                return (HttpResponseBean) new com.google.gson.Gson().fromJson(argument, com.google.gson.reflect.TypeToken.getParameterized(HttpResponseBean.class, AndroidBean.class).getType());
        }
    }

    @Override
    public Object apply(Object value) {
        // Kind 4 passes the config through unchanged after its side effect, while the default
        // branch returns an io.reactivex.Single rather than a plain value.
        switch (this.kind) {
            case 4:
                ServerConfigBean config = (ServerConfigBean) value;
                store.AppInfoStore appInfoStore = store.AppInfoStore.getInstance();
                AppInfo appInfo = appInfoStore.appInfo;
                // Remember the config URL that worked, saving only when it changed
                if (!Objects.equals(appInfo.getLastSuccessServerConfigUrl(), this.argument)) {
                    appInfo.setLastSuccessServerConfigUrl(this.argument);
                    appInfoStore.save();
                }
                return config;
            default:
                BuyVipActivityBean activityBean = (BuyVipActivityBean) value;
                promo.PlanListResult result = new promo.PlanListResult();
                result.status = activityBean.isStatus();
                // A false status, null content or empty content each end at the Single.just below,
                // carrying only the status.
                if (activityBean.isStatus()) {
                    List<BuyVipActivityBean.ContentBean> content = activityBean.getContent();
                    if (content != null && !content.isEmpty()) {
                        LinkedList targetIds = new LinkedList();
                        for (BuyVipActivityBean.ContentBean contentBean : content) {
                            // Ids are collected in content order, with duplicates kept, for the
                            // ListMapper below.
                            targetIds.add(Long.valueOf(contentBean.getTarget()));
                        }
                        io.reactivex.Single targets;
                        if (targetIds.isEmpty()) {
                            targets = io.reactivex.Single.just(Collections.emptyList());
                        } else {
                            // result goes to TaskRunner, which only runs once the requested plans
                            // emit.
                            targets = auth.PlansService.request(this.argument).map(new mapper.ListMapper(2, targetIds));
                        }
                        return targets.map(new TaskRunner(3, content, result));
                    }
                }
                return io.reactivex.Single.just(result);
        }
    }

    public Object queryRecordBySha256(Object db) {
        dao.RecordDao recordDao = ((DownloadDatabase) db).recordDao();
        // The query compares with ==, which is a case-sensitive match in SQLite. Lowercasing first
        // means an input such as AB12 is looked up as ab12.
        String sha = this.argument.toLowerCase();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM record WHERE sha256 == ?");
        if (sha == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sha);
        }
        DownloadDatabase database = (DownloadDatabase) recordDao.database;
        // Checked before the query so the blocking read is refused on the main thread.
        database.checkNotMainThread();
        Cursor cursor = database.query(query, null);
        try {
            // Column indexes are resolved by name once, before any row is read.
            int idColumn = com.bumptech.glide.d.m(cursor, "id");
            TRecord record = null;
            int urlColumn = com.bumptech.glide.d.m(cursor, "url");
            int sha256Column = com.bumptech.glide.d.m(cursor, "sha256");
            int pathColumn = com.bumptech.glide.d.m(cursor, "path");
            int timeColumn = com.bumptech.glide.d.m(cursor, "time");
            int contentTypeColumn = com.bumptech.glide.d.m(cursor, "contentType");
            // Only the first matching row is used. With no match, record stays null and null is
            // returned.
            if (cursor.moveToFirst()) {
                record = new TRecord();
                record.setId(cursor.getLong(idColumn));
                record.setUrl(cursor.isNull(urlColumn) ? null : cursor.getString(urlColumn));
                record.setSha256(cursor.isNull(sha256Column) ? null : cursor.getString(sha256Column));
                record.setPath(cursor.isNull(pathColumn) ? null : cursor.getString(pathColumn));
                record.setTime(cursor.getLong(timeColumn));
                record.setContentType(cursor.getInt(contentTypeColumn));
            }
            return record;
        } finally {
            // Runs on every path, including exceptions, so the cursor is closed and the query is
            // handed back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    // Emits whether the file parses as YAML whose top level holds a "rules" list.
    @Override
    public void subscribe(io.reactivex.SingleEmitter emitter) {
        Object loaded;
        // The code point limit of 20 × 1024 × 1024 caps how large a document is read. Only
        // IOException is caught here and becomes false. A YAML parse error escapes subscribe,
        // which a Single created from it reports through onError.
        try (BufferedInputStream in = new BufferedInputStream(com.bumptech.glide.d.w(this.argument))) {
            loaded = new Load(LoadSettings.builder().setCodePointLimit(20971520).build()).loadFromInputStream(in);
        } catch (IOException e) {
            loaded = null;
        }
        // A top level of "rules: [a, b]" yields true, while "rules: a", a top-level list or a
        // failed read yields false.
        emitter.onSuccess(loaded instanceof Map ? Boolean.valueOf(((Map) loaded).get("rules") instanceof List) : Boolean.FALSE);
    }
}
