/*
 * Describes one document category: an id, a numeric code, a name, a sort value, a delete flag,
 * create and update audit fields, and a display string for the creation time. ExplainDocumentInfo
 * refers to a category through a field of the same name, explainCategoryCode, and may embed an
 * instance of this class. Every accessor reads or writes its field directly.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

public class ExplainCategoryInfo implements Serializable{

    private static final long serialVersionUID = 1611225024695380701L;
    private Long explainCategoryId;
    /**
     * The code is a Long distinct from explainCategoryId, and ExplainDocumentInfo stores this
     * code, not the id.
     */
    private Long explainCategoryCode;
    private String explainCategoryName;
    /**
     * The primitive sort and flag fields read 0 when unset, so categories whose sort was never set
     * all share the value 0.
     */
    private int explainCategorySort;
    private int deleteFlag;
    private String createDt;
    private int createBy;
    private String updateDt;
    private int updateBy;
    
    /**
     * createDtStr is a separate field from createDt and is never filled from it here.
     */
    private String createDtStr;

    public Long getExplainCategoryId() {
        return explainCategoryId;
    }

    public void setExplainCategoryId(Long explainCategoryId) {
        this.explainCategoryId = explainCategoryId;
    }

    public Long getExplainCategoryCode() {
        return explainCategoryCode;
    }

    public void setExplainCategoryCode(Long explainCategoryCode) {
        this.explainCategoryCode = explainCategoryCode;
    }

    public String getExplainCategoryName() {
        return explainCategoryName;
    }

    public void setExplainCategoryName(String explainCategoryName) {
        this.explainCategoryName = explainCategoryName;
    }

    public int getExplainCategorySort() {
        return explainCategorySort;
    }

    public void setExplainCategorySort(int explainCategorySort) {
        this.explainCategorySort = explainCategorySort;
    }

    public int getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getUpdateDt() {
        return updateDt;
    }

    public void setUpdateDt(String updateDt) {
        this.updateDt = updateDt;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public String getCreateDtStr() {
        return createDtStr;
    }

    public void setCreateDtStr(String createDtStr) {
        this.createDtStr = createDtStr;
    }
    
    
}
