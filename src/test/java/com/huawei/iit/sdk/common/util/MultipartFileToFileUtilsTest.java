/*
 * Checks that MultipartFileToFileUtils copies an upload into a target file and returns it. It
 * refuses, returning an empty Optional and writing nothing, when the upload exceeds
 * xdm.upload.big-file.limit-size or its original name is blank or climbs out of its directory.
 */
package com.huawei.iit.sdk.common.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.huawei.iit.sdk.common.HostApplicationTest;
import com.huawei.iit.sdk.common.exception.RDMAppException;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockMultipartFile;

class MultipartFileToFileUtilsTest extends HostApplicationTest {
    @TempDir
    Path dir;

    @Test
    void uploadIsWrittenToTheFile() throws Exception {
        File target = dir.resolve("out.pdf").toFile();
        // The original name has a directory part, but the content still goes to the given target
        // file.
        MockMultipartFile upload = new MockMultipartFile("file", "dir/report.pdf", null, "content".getBytes());

        assertThat(MultipartFileToFileUtils.multipartFileToFile(upload, target)).contains(target);
        assertThat(Files.readString(target.toPath())).isEqualTo("content");
    }

    @Test
    void oversizedOrEscapingUploadsAreNotWritten() {
        File target = dir.resolve("out.pdf").toFile();

        // xdm.upload.big-file.limit-size is 1024
        assertThat(MultipartFileToFileUtils.multipartFileToFile(
                new MockMultipartFile("file", "big.pdf", null, new byte[1025]), target)).isEmpty();
        // This name normalizes to "../x.pdf", leaving its starting directory.
        assertThat(MultipartFileToFileUtils.multipartFileToFile(
                new MockMultipartFile("file", "a/../../x.pdf", null, new byte[1]), target)).isEmpty();
        assertThat(MultipartFileToFileUtils.multipartFileToFile(
                new MockMultipartFile("file", " ", null, new byte[1]), target)).isEmpty();
        // None of the three refusals created the target.
        assertThat(target).doesNotExist();
    }

    @Test
    void lengthLimitAllowsTheMaximum() {
        // The limit is inclusive: 1024 of 1024 passes and 1025 throws, and the exception's error
        // code is the third argument.
        MultipartFileToFileUtils.checkLengthLimit(1024, 1024, "too.big");
        assertThatThrownBy(() -> MultipartFileToFileUtils.checkLengthLimit(1025, 1024, "too.big"))
                .isInstanceOfSatisfying(RDMAppException.class, e -> assertThat(e.getErrorCode()).isEqualTo("too.big"));
    }
}
