package oracle.archivecompare;

/**
    The different properties that are used for archive comparison methods.
    
*/
enum ArchiveProperty {
    /**
     * ZIP entries fill TIME through CHECKSUM. TAR entries fill TIME, SIZE and GROUP_ID through
     * USER_NAME.
     */
    TIME, SIZE, COMPRESSED_SIZE, COMMENT, CHECKSUM, GROUP_ID,
    GROUP_NAME, LINK_NAME, MODE, USER_ID, USER_NAME;
}
