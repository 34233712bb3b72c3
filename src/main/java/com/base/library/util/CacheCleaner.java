/*
 * Deletes the app's cache and files directories on a new thread and reports the outcome on the
 * main thread through ClearCallback. clearCache runs the background work, and deleteRecursively
 * walks each tree depth-first.
 */
package com.base.library.util;

import android.content.Context;

import java.io.File;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

public abstract class CacheCleaner {

    public interface ClearCallback
    {
        public void onResult(boolean isSucc, String data);
    }

    /**
     *
     * @param f: 需要清除的文件（或文件夹）
     * */
    public static boolean deleteFile(final File f)
    {
        return deleteRecursively(f);
    }

    public static void clearCache(final Context context, final ClearCallback callback) {
        Flowable.create(new FlowableOnSubscribe() {
            @Override
            public void subscribe(FlowableEmitter emitter) {
                // 删除缓存目录和文件目录下的所有文件
                deleteFile(context.getCacheDir());
                deleteFile(context.getFilesDir());
                // The deleteFile results are not checked, so the callback reports success unless
                // an exception is thrown; an exception thrown in this method goes to onError
                // instead.
                emitter.onComplete();
            }
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber() {
                    @Override
                    public void onComplete() {
                        if (callback != null)
                            callback.onResult(true, "清除完成");
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null)
                            callback.onResult(false, "清除失败");
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    /**
     * Deletes children before their parent because File.delete only removes empty directories; the
     * first child that fails stops the walk and returns false, and the remaining entries stay in
     * place.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // Also removes the directory itself, so clearCache deletes the cache and files
        // directories, not just what is in them.
        return dir.delete();
    }
}
