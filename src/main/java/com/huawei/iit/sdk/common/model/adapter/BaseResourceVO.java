/*
 * Holds audit data shared by resource view objects: who created and last changed a resource, when,
 * and their display names. Lombok writes the other accessors; the date accessors are hand-written.
 */
package com.huawei.iit.sdk.common.model.adapter;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class BaseResourceVO extends BaseVO {
    /** 资源创建人 **/
    private Long createdBy;

    /** 创建时间 **/
    private Date creationDate;

    /** 资源创建人中文名 **/
    private String creationUserCN;

    /** 资源最后一次修改人ID **/
    private Long lastUpdatedBy;

    /** 修改时间 **/
    private Date lastUpdateDate;

    /** 资源最后一次修改人NAME **/
    private String lastUpdateUserCN;

    public Date getCreationDate() {
        // Cloning on read and write keeps caller changes from reaching the stored Date; null
        // passes through unchanged.
        return creationDate == null ? null : (Date) creationDate.clone();
    }

    public void setCreationDate(final Date creationDate) {
        this.creationDate = creationDate == null ? null : (Date) creationDate.clone();
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate == null ? null : (Date) lastUpdateDate.clone();
    }

    public void setLastUpdateDate(final Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate == null ? null : (Date) lastUpdateDate.clone();
    }
}
