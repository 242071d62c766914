package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Customer file
 */

public class CustomerFile implements Serializable {
}
