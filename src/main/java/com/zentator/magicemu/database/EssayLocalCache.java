/*
 * Keeps per-user favourite and love flags for entities in a local "fav" table through
 * DatabaseHelper. Rows are keyed by the current user's object id and the entity's object id. A
 * single instance is created lazily and shared. fillFavStates copies the stored flags onto a list
 * of games, isLoved and isFaved each read one flag, and saveFav updates the matching row or
 * inserts a new one. Every lookup dereferences the result of fetchCurrentUser.
 */
package com.zentator.magicemu.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.entity.BaseEntity;
import com.zentator.magicemu.entity.GameEntity;
import com.zentator.magicemu.util.LogUtils;

import java.util.List;

public class EssayLocalCache {

    private static EssayLocalCache instance;
    private DatabaseHelper helper;


    private EssayLocalCache(Context context) {
        helper = new DatabaseHelper(context);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. Only the first caller's
     * context reaches DatabaseHelper; later contexts are ignored.
     */
    public static synchronized EssayLocalCache getInstance(Context context) {
        if (instance == null) {
            instance = new EssayLocalCache(context);
        }

        return instance;
    }

    /**
     * Returns the same list it was given, after changing each entity in place. A null or empty
     * list comes back untouched.
     */
    public List<GameEntity> fillFavStates(List<GameEntity> essayInfoEntities) {
        Cursor cursor = null;
        if (essayInfoEntities != null && essayInfoEntities.size() > 0) {
            for (GameEntity entity : essayInfoEntities) {
                //设置默认，无fav
                entity.setMyFav(false);
                entity.setMyLove(false);

                String selection = "userid = ? AND objectid = ?";
                String[] selectionArgs = {String.valueOf(MyApplication.getInstance().fetchCurrentUser().getObjectId()),
                        String.valueOf(entity.getObjectId())};
                // The previous pass's cursor is closed before the next query replaces it, which
                // leaves only the last cursor open after the loop.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = helper.query("fav", null, selection, selectionArgs, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Only the first matching row is read. A stored 1 means set, and any other
                    // value means clear.
                    if (cursor.getInt(cursor.getColumnIndex("isfav")) == 1) {
                        entity.setMyFav(true);
                    } else {
                        entity.setMyFav(false);
                    }
                    if (cursor.getInt(cursor.getColumnIndex("islove")) == 1) {
                        entity.setMyLove(true);
                    } else {
                        entity.setMyLove(false);
                    }
                }
                LogUtils.info("DatabaseUtil", entity.getMyFav() + "" + ".." + entity.getMyLove() + "");
            }
        }

        // The last cursor and the helper are closed together here.
        if (cursor != null) {
            cursor.close();
            helper.close();
        }

        return essayInfoEntities;
    }




    /**
     * Returns true only when a row exists for this user and entity and its islove column is 1. A
     * missing row reads as false.
     */
    public boolean isLoved(BaseEntity entity) {
        String selection = "userid = ? AND objectid = ?";
        String[] selectionArgs = {String.valueOf(MyApplication.getInstance().fetchCurrentUser().getObjectId()),
                String.valueOf(entity.getObjectId())};
        Cursor cursor = helper.query("fav", null, selection, selectionArgs, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getInt(cursor.getColumnIndex("islove")) == 1) {
                cursor.close();
                return true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return false;
    }

    /**
     * Same lookup as isLoved, but it reads the isfav column.
     */
    public boolean isFaved(BaseEntity entity) {
        String selection = "userid = ? AND objectid = ?";
        String[] selectionArgs = {String.valueOf(MyApplication.getInstance().fetchCurrentUser().getObjectId()),
                String.valueOf(entity.getObjectId())};
        Cursor cursor = helper.query("fav", null, selection, selectionArgs, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            if (cursor.getInt(cursor.getColumnIndex("isfav")) == 1) {
                cursor.close();
                return true;
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return false;
    }

    /**
     * Returns the new row id after an insert and 0 after an update, so 0 here does not mean
     * failure.
     */
    public long saveFav(BaseEntity entity) {
        long id = 0;

        String selection = "userid = ? AND objectid = ?";
        String[] selectionArgs = {String.valueOf(MyApplication.getInstance().fetchCurrentUser().getObjectId()),
                String.valueOf(entity.getObjectId())};
        Cursor cursor = helper.query("fav", null, selection, selectionArgs, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            ContentValues values = new ContentValues();
            // Booleans are stored as integers. For example, a favourited but not loved entity is
            // written as isfav 1 and islove 0.
            values.put("isfav", entity.getMyFav() ? 1 : 0);
            values.put("islove", entity.getMyLove() ? 1 : 0);

            // The update reuses the lookup's selection, so every row for this user and entity gets
            // the new flags.
            helper.update("fav", values, selection, selectionArgs);
        } else {

            ContentValues values = new ContentValues();
            values.put("userid", MyApplication.getInstance().fetchCurrentUser().getObjectId());
            values.put("objectid", entity.getObjectId());
            values.put("islove", entity.getMyLove() ? 1 : 0);
            values.put("isfav", entity.getMyFav() ? 1 : 0);

            // With no row yet, both key columns are written along with the flags.
            id = helper.insert("fav", null, values);

        }

        if (cursor != null) {
            cursor.close();
            helper.close();
        }

        return id;
    }
}
