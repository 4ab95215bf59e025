/*
 * Exercises XSLFParser through each of its parse entry points, using a one-slide pptx built in
 * memory by oneSlidePptx and, for the part overload, placed inside another package by partHolding.
 * The first test parses the same bytes five ways and expects one slide each time. The second feeds
 * non-presentation input (text bytes, a missing file, a workbook package, a part holding text) and
 * expects XSLFReadException. It also feeds a stream whose read throws, and expects that same
 * IOException object back. TemporaryFolder gives each test fresh files that are deleted
 * afterwards.
 */
package org.apache.poi.xslf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagingURIHelper;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The project's XSLFParser helpers: each parse overload (stream, stream with closeStream, file,
 * OPC package, package part) returns the slide show of a pptx, and input that is not a pptx ends
 * in XSLFReadException, while an IOException from the caller's stream passes through unwrapped.
 */
public class XSLFParserTest {

    /**
     * Declared type of the embedded part in both tests, so the passing and failing part cases
     * differ only in the bytes written.
     */
    private static final String PPTX_TYPE =
            "application/vnd.openxmlformats-officedocument.presentationml.presentation";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void everyOverloadReadsAPptx() throws Exception {
        // Built once and reused; each overload gets its own ByteArrayInputStream because reading
        // consumes a stream.
        byte[] pptx = oneSlidePptx();

        try (XMLSlideShow show = XSLFParser.parse(new ByteArrayInputStream(pptx))) {
            assertEquals(1, show.getSlides().size());
        }

        // A one-element array lets the anonymous subclass set a flag the test can read, since a
        // local boolean captured by an inner class cannot be assigned.
        boolean[] closed = {false};
        InputStream watched = new ByteArrayInputStream(pptx) {
            @Override
            public void close() throws IOException {
                closed[0] = true;
                super.close();
            }
        };
        try (XMLSlideShow show = XSLFParser.parse(watched, true)) {
            assertEquals(1, show.getSlides().size());
        }
        // Checked after the show is closed, so this proves only that the stream was closed by
        // then, not at which step.
        assertTrue("closeStream true closes the stream", closed[0]);

        File file = tmp.newFile("deck.pptx");
        Files.write(file.toPath(), pptx);
        try (XMLSlideShow show = XSLFParser.parse(file)) {
            assertEquals(1, show.getSlides().size());
        }

        try (XMLSlideShow show = XSLFParser.parse(OPCPackage.open(new ByteArrayInputStream(pptx)))) {
            assertEquals(1, show.getSlides().size());
        }

        try (OPCPackage container = OPCPackage.create(new ByteArrayOutputStream())) {
            PackagePart part = partHolding(container, pptx);
            try (XMLSlideShow show = XSLFParser.parse(part)) {
                assertEquals(1, show.getSlides().size());
            }
        }
    }

    @Test
    public void inputThatIsNotAPptxGivesXSLFReadExceptionButStreamIOExceptionPassesThrough() throws Exception {
        byte[] junk = "this is not a presentation".getBytes(StandardCharsets.UTF_8);

        // Only the stream overload is also required to carry a cause, so that failure must wrap
        // the underlying error rather than be created bare.
        assertNotNull(assertThrows(XSLFReadException.class,
                () -> XSLFParser.parse(new ByteArrayInputStream(junk))).getCause());
        assertThrows(XSLFReadException.class, () -> XSLFParser.parse(new ByteArrayInputStream(junk), true));

        File junkFile = tmp.newFile("junk.pptx");
        Files.write(junkFile.toPath(), junk);
        assertThrows(XSLFReadException.class, () -> XSLFParser.parse(junkFile));
        // A path that was never created must also surface as XSLFReadException.
        assertThrows(XSLFReadException.class, () -> XSLFParser.parse(new File(tmp.getRoot(), "missing.pptx")));

        // A valid OPC package that holds a workbook, not a presentation.
        ByteArrayOutputStream xlsx = new ByteArrayOutputStream();
        // A saved workbook is a valid OPC zip whose main part is not a presentation, so the
        // failure comes from the content rather than from zip parsing.
        try (XSSFWorkbook book = new XSSFWorkbook()) {
            book.createSheet("s");
            book.write(xlsx);
        }
        try (OPCPackage workbookPackage = OPCPackage.open(new ByteArrayInputStream(xlsx.toByteArray()))) {
            assertThrows(XSLFReadException.class, () -> XSLFParser.parse(workbookPackage));
        }
        // Opened from a file, it is left as it was: the failed parse writes nothing back to it.
        File workbookFile = tmp.newFile("book.pptx");
        Files.write(workbookFile.toPath(), xlsx.toByteArray());
        // Setting a known timestamp (1,000,000,000 ms after the epoch) means any write during the
        // parse would show up as a changed time, and the byte comparison below catches changed
        // content.
        assertTrue(workbookFile.setLastModified(1_000_000_000L));
        assertThrows(XSLFReadException.class, () -> XSLFParser.parse(workbookFile));
        assertEquals(1_000_000_000L, workbookFile.lastModified());
        assertArrayEquals(xlsx.toByteArray(), Files.readAllBytes(workbookFile.toPath()));

        try (OPCPackage container = OPCPackage.create(new ByteArrayOutputStream())) {
            PackagePart part = partHolding(container, junk);
            assertThrows(XSLFReadException.class, () -> XSLFParser.parse(part));
        }

        // One exception instance lets assertSame check identity: the parser must rethrow it as is,
        // neither wrapped nor replaced.
        IOException boom = new IOException("disk gone");
        InputStream failing = new InputStream() {
            @Override
            public int read() throws IOException {
                throw boom;
            }
        };
        assertSame(boom, assertThrows(IOException.class, () -> XSLFParser.parse(failing)));
        // The overload with closeStream false must pass the same exception through.
        assertSame(boom, assertThrows(IOException.class, () -> XSLFParser.parse(failing, false)));
    }

    /**
     * Every successful parse in the first test expects exactly one slide, matching the single
     * createSlide call here.
     */
    private static byte[] oneSlidePptx() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XMLSlideShow show = new XMLSlideShow()) {
            show.createSlide();
            show.write(out);
        }
        return out.toByteArray();
    }

    /** A part of another package whose content is the given bytes (an embedded document). */
    private static PackagePart partHolding(OPCPackage container, byte[] content) throws Exception {
        PackagePart part = container.createPart(PackagingURIHelper.createPartName("/embedded/deck.pptx"), PPTX_TYPE);
        // Closing the part's output stream finishes the write before the part is handed to the
        // parser.
        try (OutputStream out = part.getOutputStream()) {
            out.write(content);
        }
        return part;
    }
}
