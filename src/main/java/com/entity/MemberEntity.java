package com.entity;

/**
 * 会员 (apps/member/index); no member of the reply is read through this class.
 */
public class MemberEntity {
}
