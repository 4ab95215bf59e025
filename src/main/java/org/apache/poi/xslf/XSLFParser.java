package org.apache.poi.xslf;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.openxml4j.opc.OPCPackage;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.util.ExceptionUtil;
import org.apache.poi.xslf.usermodel.XMLSlideShow;

/**
 * Static helper classes for parsing XSLF data
 * @see XMLSlideShow
 */
public final class XSLFParser {
    /**
     * Static helpers only, so no instances.
     */
    private XSLFParser() {}

    /**
     * Creates an XMLSlideShow object from the
     *  given Document Input Stream.
     *
     * @param is   the document object to be parsed.
     */
    public static XMLSlideShow parse(InputStream is) throws XSLFReadException, IOException {
        // IOException passes through unchanged, other failures are wrapped in XSLFReadException,
        // and errors ExceptionUtil treats as fatal are rethrown untouched.
        try {
            return new XMLSlideShow(is);
        } catch (IOException e) {
            throw e;
        } catch (Error | RuntimeException e) {
            if (ExceptionUtil.isFatal(e)) throw e;
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        } catch (Exception e) {
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        }
    }

    /**
     * Creates an XMLSlideShow object from the
     *  given Document Input Stream.
     *
     * @param is   the document object to be parsed.
     * @param closeStream true, if the stream is to be closed, after it has been read
     */
    public static XMLSlideShow parse(InputStream is, boolean closeStream) throws XSLFReadException, IOException {
        try {
            // With closeStream true, the stream is closed once it has been read.
            return new XMLSlideShow(is, closeStream);
        } catch (IOException e) {
            throw e;
        } catch (Error | RuntimeException e) {
            if (ExceptionUtil.isFatal(e)) throw e;
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        } catch (Exception e) {
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        }
    }

    /**
     * Creates an XMLSlideShow object from the
     *  given file.
     *
     * @param file   the document file object to be parsed.
     */
    public static XMLSlideShow parse(File file) throws XSLFReadException {
        OPCPackage pkg = null;
        try {
            // This method opens the package itself, so it must close it when construction fails.
            // On success the returned slideshow holds it.
            pkg = OPCPackage.open(file);
            return new XMLSlideShow(pkg);
        } catch (Error | RuntimeException e) {
            // revert closes the package without saving it, so a failed parse leaves the file as it
            // was, and it swallows its own close failure so the original exception stays.
            if (pkg != null) pkg.revert();
            if (ExceptionUtil.isFatal(e)) throw e;
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        } catch (Exception e) {
            if (pkg != null) pkg.revert();
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        }
    }

    /**
     * Creates an XMLSlideShow object from an
     *  open OPC package.
     *
     * @param pkg   the package object to be parsed.
     */
    public static XMLSlideShow parse(OPCPackage pkg) throws XSLFReadException {
        try {
            // The caller's package is not closed on failure, so the caller keeps ownership.
            return new XMLSlideShow(pkg);
        } catch (Error | RuntimeException e) {
            if (ExceptionUtil.isFatal(e)) throw e;
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        } catch (Exception e) {
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        }
    }

    /**
     * Creates an XMLSlideShow object from an
     *  open package part.
     *
     * @param packagePart   the package part to be parsed.
     */
    public static XMLSlideShow parse(PackagePart packagePart) throws XSLFReadException, IOException {
        try {
            // try-with-resources closes the part's stream on both success and failure. IOException
            // from opening or closing it reaches the caller unwrapped.
            try (InputStream is = packagePart.getInputStream()) {
                return new XMLSlideShow(is);
            }
        } catch (IOException e) {
            throw e;
        } catch (Error | RuntimeException e) {
            if (ExceptionUtil.isFatal(e)) throw e;
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        } catch (Exception e) {
            throw new XSLFReadException("Exception reading XMLSlideShow", e);
        }
    }
}
