package com.calbedor.photosearch.searchbyimage2020;

/**
 * XML resource ids, read with Resources.getXml, which returns an XmlResourceParser.
 */
public final class R$xml {
    public static int network_security_config = 2132148230;
    public static int provider_paths = 2132148231;
}
