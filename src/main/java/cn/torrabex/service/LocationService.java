package cn.torrabex.service;

/**
 * 定位服务。招聘首页只声明它，不调用其成员：城市由城市选择页给出。
 */
public class LocationService {
}
