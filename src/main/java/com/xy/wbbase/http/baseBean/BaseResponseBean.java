/*
 * Generic response envelope pairing a status Code and Msg with a typed Result payload.
 */
package com.xy.wbbase.http.baseBean;

import java.io.Serializable;

public class BaseResponseBean<T> implements Serializable {
    public int Code;
    public String Msg;
    public T Result;
}
