/*
 * Describes one explanatory document: an id, a category code, a name, content, a delete flag,
 * create and update audit fields, a creation-time display string, and an optional embedded
 * ExplainCategoryInfo. Every accessor reads or writes its field directly, with no checks.
 */
package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

public class ExplainDocumentInfo implements Serializable{

    /**
     * Pinned serialization version; ExplainCategoryInfo has its own, so each class is checked
     * separately when read back.
     */
    private static final long serialVersionUID = -8680075124939387204L;
    private Long explainDocumentId;
    /**
     * Has the same type and name as the explainCategoryCode of ExplainCategoryInfo, and refers to
     * the category by that code rather than by explainCategoryId.
     */
    private Long explainCategoryCode;
    private String explainDocumentName;
    /**
     * The content is a plain String with no length or format check here.
     */
    private String explainDocumentContent;
    private int deleteFlag;
    private String createDt;
    private int createBy;
    private String updateDt;
    private int updateBy;

    /**
     * As in ExplainCategoryInfo, createDtStr is set independently of createDt.
     */
    private String createDtStr;

    /**
     * Setting this object does not update explainCategoryCode, and setting the code does not
     * update this object. The two can point at different categories unless both are set together.
     */
    private ExplainCategoryInfo explainCategoryInfo;


    public Long getExplainDocumentId() {
        return explainDocumentId;
    }
    
    public void setExplainDocumentId(Long explainDocumentId) {
        this.explainDocumentId = explainDocumentId;
    }

    public Long getExplainCategoryCode() {
        return explainCategoryCode;
    }

    public void setExplainCategoryCode(Long explainCategoryCode) {
        this.explainCategoryCode = explainCategoryCode;
    }

    public String getExplainDocumentName() {
        return explainDocumentName;
    }

    public void setExplainDocumentName(String explainDocumentName) {
        this.explainDocumentName = explainDocumentName;
    }

    public String getExplainDocumentContent() {
        return explainDocumentContent;
    }

    public void setExplainDocumentContent(String explainDocumentContent) {
        this.explainDocumentContent = explainDocumentContent;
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

    public ExplainCategoryInfo getExplainCategoryInfo() {
        return explainCategoryInfo;
    }

    public void setExplainCategoryInfo(ExplainCategoryInfo explainCategoryInfo) {
        this.explainCategoryInfo = explainCategoryInfo;
    }

    public String getCreateDtStr() {
        return createDtStr;
    }

    public void setCreateDtStr(String createDtStr) {
        this.createDtStr = createDtStr;
    }
    
    
}
