/*
 * Splits a list into consecutive chunks of groupNum elements, with a shorter last chunk for any
 * remainder; chunks are subList views of the source, so they share its storage.
 */
package com.huawei.iit.sdk.common.util;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

/**
 * 数据聚合工具
 *
 */
public class GroupUtil {

    /**
     * 平均切割
     *
     * @param sourceList 需要切割的数据
     * @param groupNum 每组数量
     * @param <T> 数据类型
     * @return 切割后的数据
     */
    public static <T> List<List<T>> averageAssign(List<T> sourceList, int groupNum) {
        // 要返回的集合
        List<List<T>> result = new ArrayList<>();

        if (CollectionUtils.isEmpty(sourceList)) {
            return result;
        }

        // 集合的数量小于等于groupNum时整体作为一组
        if (sourceList.size() <= groupNum) {
            result.add(sourceList);
            return result;
        }

        // 上次循环切割到的位置
        int preIndex = 0;

        for (int i = 0; i < sourceList.size(); i++) {
            // Closes a chunk every groupNum elements: for 7 items and groupNum 3, cuts at i=2 and
            // i=5 give [0,3) and [3,6), and the remainder step below adds [6,7).
            if ((i + 1) % groupNum == 0) {
                result.add(sourceList.subList(preIndex, i + 1));
                preIndex = i + 1;
            }
        }

        // 最后剩下的
        if (preIndex < sourceList.size()) {
            result.add(sourceList.subList(preIndex, sourceList.size()));
        }
        return result;
    }
}
