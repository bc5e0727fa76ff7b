/*
 * Mutable filter entry with id, name, a selection flag and a parent id; unlike the response beans,
 * its getters return null as stored.
 */
package com.melvavex.lp.beans.interal;

/**
 * 筛选条件项(类别、品牌、排序、关键字);也以JSON缓存类别树
 */
public class CategoryTabBean {
    /**
     * null 表示未选择,请求时不传该条件
     */
    private String id;
    /**
     * getName may return null; callers must check before displaying it.
     */
    private String name;
    /**
     * Any value other than 1 counts as not selected, including the default 0.
     */
    private int chk;        //1为选中
    private int parentId;   //父类别ID,0为一级类别

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChk() {
        return chk;
    }

    public void setChk(int chk) {
        this.chk = chk;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
