/*
 * Keeps the collected News articles as one array under a single SnappyDB key, with read, lookup,
 * replace, append and delete over it. Each change reads the whole stored array into a list, edits
 * it in memory and puts the full array back. Store errors are printed and swallowed, so reads then
 * fall back to an empty list or null and writes just return.
 */
package com.calbedor.jczx.dao

import com.snappydb.DB
import com.calbedor.jczx.bean.News

/**
 * @desc：收藏文章增删查
 */
class ArticleCollectDao(var snappydb: DB) {
    /**
     * The one key holding the whole collection; every method reads or writes only this key.
     */
    val ARTICLE_KEY = "articles"

    /**
     * 获取所有收藏的文章
     */
    fun getBeans(): List<News> {
        try {
            if (snappydb.exists(ARTICLE_KEY)) {
                val list = ArrayList<News>()
                val array = snappydb.getArray(ARTICLE_KEY, News::class.java)
                list.addAll(array)
                return list
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached when the key is absent or reading failed, so callers get an empty list, never
        // null.
        return ArrayList()
    }

    /**
     * 获取指定文章
     * @param beanId 文章的Id
     */
    fun getBean(beanId: String): News? {
        try {
            if (snappydb.exists(ARTICLE_KEY)) {
                val list = ArrayList<News>()
                val array = snappydb.getArray(ARTICLE_KEY, News::class.java)
                list.addAll(array)
                val index = ArrayList<Int>()

                // Every index with a matching docid is collected, but the next loop returns the
                // first one, so with duplicates the earliest entry wins and no match gives null.
                for (i in list.indices) {
                    if (beanId == list[i].docid)
                        index.add(i)
                }
                for (idx in index) {
                    return list[idx]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        return null
    }


    /**
     * 更新文章数据库
     * @param beans 新的文章新闻集合
     */
    fun updateDb(beans: List<News>) {
        try {
            // Overwrites the whole stored collection; an empty list stores an empty array.
            snappydb.put(ARTICLE_KEY, beans.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 添加文章到数据库
     * @param bean 新添加的文章新闻
     */
    fun addBean(bean: News) {
        try {
            val list = ArrayList<News>()
            if (snappydb.exists(ARTICLE_KEY)) {
                val array = snappydb.getArray(ARTICLE_KEY, News::class.java)
                list.addAll(array)
            }
            // Appended without checking docid, so adding the same article twice stores two
            // entries.
            list.add(bean)
            snappydb.put(ARTICLE_KEY, list.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * 根据id删除文章的收藏信息
     * @param beanId 收藏id
     */
    fun removeBean(beanId: String) {
        try {
            val list = ArrayList<News>()
            if (snappydb.exists(ARTICLE_KEY)) {
                val array = snappydb.getArray(ARTICLE_KEY, News::class.java)
                list.addAll(array)
            }
            val count = list.size
            for (i in 0 until count) {
                // Only the first matching entry is removed; the break stops the loop before it
                // indexes past the shortened list.
                if (beanId == list[i].docid) {
                    list.remove(list[i])
                    break
                }
            }
            // Written even with no match or no key, so the key then exists holding the unchanged
            // or empty array.
            snappydb.put(ARTICLE_KEY, list.toTypedArray())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
