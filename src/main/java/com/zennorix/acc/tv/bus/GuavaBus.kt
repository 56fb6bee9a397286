package com.zennorix.acc.tv.bus

import com.google.common.eventbus.EventBus

/**
 * Tip:
 *
 * 订阅方法上必须添加@Subscribe注解
 *
 * EventBus only starts to track the class type, when the class or one of its super-classes is explicitly registered.
 */
object GuavaBus : EventBus()
