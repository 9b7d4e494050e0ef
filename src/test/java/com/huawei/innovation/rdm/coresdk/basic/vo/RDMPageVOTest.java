/*
 * Checks the paging arithmetic and the configured size cap on RDMPageVO and its BasicRDMPageVO
 * subtype. Objects built in code and objects read through the host ObjectMapper must give the same
 * results.
 */
package com.huawei.innovation.rdm.coresdk.basic.vo;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.iit.sdk.common.HostApplicationTest;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class RDMPageVOTest extends HostApplicationTest {
    @Autowired
    private ObjectMapper mapper;

    @Test
    void bothPageModelsGiveOffsetsAndIndexes() throws Exception {
        // BasicRDMPageVO redeclares curPage and pageSize
        BasicRDMPageVO basic = mapper.readValue("{\"curPage\":3,\"pageSize\":10}", BasicRDMPageVO.class);

        // Page 3 with size 10 gives offset (3-1)*10 = 20, a 1-based start index of 21 and an end
        // of 30. Total pages are ceil(25/10) = 3, and the end is not clipped by totalCount.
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
    void configCapsPageSizeLimitAndRange() throws Exception {
        // max_batch_size is 200, for both page models as the host reads them
        for (Class<? extends RDMPageVO> type : List.of(RDMPageVO.class, BasicRDMPageVO.class)) {
            // Requested page sizes above the cap are cut to 200 when read from JSON.
            RDMPageVO read = mapper.readValue("{\"curPage\":1,\"pageSize\":500}", type);
            assertThat(read.getPageSize()).isEqualTo(200);
            assertThat(read.processLimit()).isEqualTo(200);
        }
        RDMPageVO page = new RDMPageVO(1, 500);
        assertThat(page.getPageSize()).isEqualTo(200);
        page.setPageSize(300);
        // The setter caps just as the constructor does, so no route stores a size over 200.
        assertThat(page.getPageSize()).isEqualTo(200);

        page.setLimit(500);
        assertThat(page.processLimit()).isEqualTo(200);
        page.setOffset(40);
        assertThat(page.processLimit()).isEqualTo(200);
        // The offset is kept as given, and only the limit is capped.
        assertThat(page.processOffset()).isEqualTo(40);

        page.setStartIndex(1);
        page.setEndIndex(500);
        // The range from start index 1 is capped at 200 rows past the start, giving 201 rather
        // than 500.
        assertThat(page.getEndIndex()).isEqualTo(201);
        page.setTotalRows(50);
        page.setEndIndex(100);
        // Once totalRows is 50, an end of 100 is clipped to the last row, 50.
        assertThat(page.getEndIndex()).isEqualTo(50);
    }
}
