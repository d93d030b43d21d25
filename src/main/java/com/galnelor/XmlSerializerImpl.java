package com.galnelor;

/**
 * Holds no state or behaviour, and being final it can't be extended.
 */
public final class XmlSerializerImpl {


}
