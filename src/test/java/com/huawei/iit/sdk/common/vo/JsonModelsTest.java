/*
 * Checks how the injected host ObjectMapper reads and writes the value objects. It confirms
 * renamed JSON fields, properties that are ignored or computed, fields that are left out, and
 * round trips of the resource, group and id-mapping models. The tests compare parsed JSON trees
 * wherever the field order should not matter.
 */
package com.huawei.iit.sdk.common.vo;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.iit.sdk.common.HostApplicationTest;
import com.huawei.iit.sdk.common.model.adapter.BaseResourceVO;
import com.huawei.iit.sdk.common.model.adapter.BatchGroupMemberVO;
import com.huawei.iit.sdk.common.model.adapter.BatchGroupVO;
import com.huawei.iit.sdk.common.model.adapter.GroupVO;
import com.huawei.iit.sdk.common.vo.file.UploadFileModelVO;
import com.huawei.iit.sdk.common.vo.file.UploadImageResult;
import com.huawei.iit.sdk.common.vo.file.UploadSettingVO;
import com.huawei.innovation.rdm.coresdk.basic.vo.RDMPageVO;
import com.huawei.it.rdm.dma.vo.DamUpdateIds;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class JsonModelsTest extends HostApplicationTest {
    @Autowired
    private ObjectMapper mapper;

    @Test
    void modelsAreReadAndWrittenAsAnnotated() throws Exception {
        // The JSON name is snake case while the Java getter is camel case, and the upload type
        // text is bound to its enum.
        UploadFileModelVO upload = mapper.readValue("{\"model_number\":\"M-1\",\"uploadType\":\"OUTBOUND_LINK\"}",
                UploadFileModelVO.class);
        assertThat(upload.getModelNumber()).isEqualTo("M-1");
        // With an OUTBOUND_LINK upload type, isDirectLink reports false.
        assertThat(upload.isDirectLink()).isFalse();
        JsonNode written = mapper.readTree(mapper.writeValueAsString(upload));
        assertThat(written.has("model_number")).isTrue();
        // isDirectLink is derived on read and never written, even though a getter exists.
        assertThat(written.has("directLink")).isFalse();

        UploadSettingVO setting = mapper.readValue("{\"repository\":\"/tmp\",\"maxFileCount\":3}",
                UploadSettingVO.class);
        // The repository is skipped on read even when the JSON supplies it, while other fields
        // still bind.
        assertThat(setting.getRepository()).isNull();
        assertThat(setting.getMaxFileCount()).isEqualTo(3);
        setting.setRepository("/data");
        // A repository set in code is also kept out of the output.
        assertThat(mapper.writeValueAsString(setting)).doesNotContain("repository");

        RDMPageVO page = new RDMPageVO();
        page.setCurPage(2);
        // Only these four names appear, so helper values such as offsets and indexes are not
        // serialized.
        assertThat(mapper.readTree(mapper.writeValueAsString(page)).fieldNames()).toIterable()
                .containsExactlyInAnyOrder("curPage", "pageSize", "totalRows", "totalPages");
    }

    @Test
    void resourceGroupAndMappingModelsRoundTrip() throws Exception {
        BaseResourceVO resource = new BaseResourceVO();
        resource.setCreationDate(new Date(1000L));
        resource.setCreationUserCN("张三");
        // Equality after a round trip shows that the Date and the non-ASCII creator name both
        // survive.
        assertThat(mapper.readValue(mapper.writeValueAsString(resource), BaseResourceVO.class)).isEqualTo(resource);

        // Two empty objects still make two list entries, so empty items are not dropped.
        assertThat(mapper.readValue("{\"group\":{},\"items2Create\":[{},{}]}", BatchGroupVO.class)
                .getItems2Create()).hasSize(2);
        BatchGroupVO batch = new BatchGroupVO();
        batch.setGroup(new GroupVO());
        batch.getGroup().setCreationUserCN("张三");
        assertThat(mapper.readValue(mapper.writeValueAsString(batch), BatchGroupVO.class).getGroup()
                .getCreationUserCN()).isEqualTo("张三");
        assertThat(mapper.readValue("{\"items2Delete\":[{}]}", BatchGroupMemberVO.class).getItems2Delete())
                .hasSize(1);

        String ids = "{\"logicEntityIds\":[{\"fromLeId\":\"1\",\"toLeId\":\"2\"}],"
                + "\"dataStandardIds\":[{\"fromSdId\":\"3\",\"toSdId\":\"4\"}],"
                + "\"attrIds\":[{\"fromAtId\":\"5\",\"toAtId\":\"6\"}]}";
        // Comparing trees ignores field order and shows that each id pair keeps its JSON names
        // both ways.
        assertThat(mapper.readTree(mapper.writeValueAsString(mapper.readValue(ids, DamUpdateIds.class))))
                .isEqualTo(mapper.readTree(ids));

        UploadImageResult image = new UploadImageResult();
        image.setObjectKey("k");
        // Null fields are left out entirely, so only the set objectKey appears.
        assertThat(mapper.writeValueAsString(image)).isEqualTo("{\"objectKey\":\"k\"}");
    }
}
