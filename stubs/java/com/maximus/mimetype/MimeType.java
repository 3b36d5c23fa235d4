// Stand-in for the MimeType library for B4A (com.maximus.mimetype, not served by any registry): written from this project's callers.
// The project only creates one (importfile); none of its members is called.
package com.maximus.mimetype;

public class MimeType {
}
