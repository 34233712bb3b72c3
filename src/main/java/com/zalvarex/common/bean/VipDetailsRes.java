/*
 * Holds a membership flag and the string list singleScenic.
 */
package com.zalvarex.common.bean;

import java.util.List;

public class VipDetailsRes {
     public boolean member;
     public List<String> singleScenic;
}
