package com.huawei.innovation.rdm.coresdk.basic.vo;

import static org.assertj.core.api.Assertions.assertThat;

import com.huawei.iit.sdk.common.HostApplicationTest;

import org.junit.jupiter.api.Test;

class RDMPageVOTest extends HostApplicationTest {
    @Test
    void bothPageModelsGiveOffsetsAndIndexes() {
        // BasicRDMPageVO redeclares curPage and pageSize
        BasicRDMPageVO basic = new BasicRDMPageVO();
        basic.setCurPage(3);
        basic.setPageSize(10);

        for (RDMPageVO page : new RDMPageVO[] {new RDMPageVO(3, 10), basic}) {
            page.setTotalCount(25);
            assertThat(page.processOffset()).isEqualTo(20);
            assertThat(page.processLimit()).isEqualTo(10);
            assertThat(page.getStartIndex()).isEqualTo(21);
            assertThat(page.getEndIndex()).isEqualTo(30);
            assertThat(page.getTotalPages()).isEqualTo(3);
        }
    }

    @Test
    void configCapsPageSizeLimitAndRange() {
        // max_batch_size is 200
        RDMPageVO page = new RDMPageVO(1, 500);
        assertThat(page.getPageSize()).isEqualTo(200);
        page.setPageSize(300);
        assertThat(page.getPageSize()).isEqualTo(200);

        page.setLimit(500);
        assertThat(page.processLimit()).isEqualTo(200);
        page.setOffset(40);
        assertThat(page.processLimit()).isEqualTo(200);
        assertThat(page.processOffset()).isEqualTo(40);

        page.setStartIndex(1);
        page.setEndIndex(500);
        assertThat(page.getEndIndex()).isEqualTo(201);
        page.setTotalRows(50);
        page.setEndIndex(100);
        assertThat(page.getEndIndex()).isEqualTo(50);
    }
}
