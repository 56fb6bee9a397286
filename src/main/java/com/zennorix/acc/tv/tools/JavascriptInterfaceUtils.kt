package com.zennorix.acc.tv.tools

/**
 * WebView 的 JS 桥（名字 "bilin"），目前没有暴露给网页的方法
 */
class JavascriptInterfaceUtils
