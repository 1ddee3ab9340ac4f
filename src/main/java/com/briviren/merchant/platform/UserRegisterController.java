/*
 * Handles platform operations on registered users: assigning tags, setting and reading a user's
 * merchant role, listing roles, paging users, showing one user and changing a balance. Each
 * handler checks its input first and returns an error ResponseValue early. Writes go through the
 * user register service from BaseController. After a write, the handler refreshes cached data so
 * later reads see the change. EbUser records are refreshed with batchUpdateEbUserCache. For the
 * merchant role, the core user cache and the online login session are refreshed instead.
 */
package com.briviren.merchant.platform;

import com.iplatform.base.service.RoleServiceImpl;
import com.iplatform.base.util.TextUtils;
import com.iplatform.core.BeanContextAware;
import com.iplatform.model.po.S_role;
import com.iplatform.model.po.S_user_core;
import com.iplatform.model.po.S_user_login;
import com.briviren.merchant.BaseController;
import com.briviren.merchant.pojo.UserSearchParam;
import com.briviren.model.po.EbUser;
import com.briviren.model.request.UserAssignTagRequest;
import com.briviren.model.request.UserBalanceRequest;
import com.briviren.model.vo.RoleMerchantVo;
import com.walker.db.page.GenericPager;
import com.walker.infrastructure.utils.KeyValue;
import com.walker.infrastructure.utils.PhoneNumberUtils;
import com.walker.infrastructure.utils.StringUtils;
import com.walker.web.ResponseValue;
import com.walker.web.UserOnlineProvider;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 模块说明：用户注册
 */
@RestController
@RequestMapping("/platform/user")
public class UserRegisterController extends BaseController {


    @RequestMapping(value = "/tag", method = RequestMethod.POST)
    public ResponseValue setUserTag(@RequestBody UserAssignTagRequest request) {
        if (request == null || StringUtils.isEmpty(request.getTagIds()) || StringUtils.isEmpty(request.getIds())) {
            return ResponseValue.error("设置标签参数未提交");
        }
        // The comma-separated ids become a list of longs, e.g. "3,7" gives [3, 7], while the tag
        // ids are handed to the service as one unsplit string.
        List<Long> userIds = TextUtils.stringToLongArrayByRegex(request.getIds(), ",");
        this.getUserRegisterService().execBatchTag(userIds, request.getTagIds());

        //刷新缓存
        batchUpdateEbUserCache(userIds);

        return ResponseValue.success();
    }


    /**
     * 移动端管理员设置
     */
    @RequestMapping(value = "/roles/merchant/save", method = RequestMethod.POST)
    public ResponseValue saveRegUserMerchantAdmin(@RequestBody RoleMerchantVo request) {
        // roleId must be non-empty text and merId positive; userId is checked on its own so the
        // caller gets a separate message for it.
        if (request == null || StringUtils.isEmpty(request.getRoleId()) || request.getMerId() <= 0) {
            return ResponseValue.error("请设置管理角色信息");
        }

        if (request.getUserId() <= 0) {
            return ResponseValue.error("用户信息错误，userId为空");
        }

        // roleId arrives as text; Long.parseLong throws NumberFormatException for non-numeric text
        // such as "abc", so the service call is never reached.
        long roleId = Long.parseLong(request.getRoleId());
        this.getUserRegisterService().execRoleMerchantAdmin(request.getType(), roleId, request.getMerId(), request.getUserId());

        //更新用户缓存
        S_user_core userCore = getUser(request.getUserId());
        // The cached core user is given the same type and merchant that were just written, so
        // cached reads agree with the stored role.
        userCore.setType(request.getType());
        userCore.setMer_id(request.getMerId());
        this.getUserCacheProvider().updateUser(userCore);

        //删除登录缓存
        S_user_login userLogin = this.getUserLoginCache().getUserLogin(userCore.getUser_name());
        // With no cached login for this user name there is no uuid to remove, so the request still
        // succeeds after only a warning.
        if (userLogin == null) {
            logger.warn("移动端商户角色设置：登录缓存未查到用户信息，无法删除登录缓存。user = {}", userCore.getUser_name());
            return ResponseValue.success();
        }
        String uuid = userLogin.getUuid();
        // The online principal is found by the login uuid, not the user name, which is why the
        // login cache lookup above is needed first.
        BeanContextAware.getBeanByType(UserOnlineProvider.class).removeUserPrincipal(uuid);

        logger.debug("删除用户登录缓存：uuid={}", uuid);
        return ResponseValue.success();
    }

    /**
     * 移动端管理员查询
     */
    @RequestMapping(value = "/roles/merchant", method = RequestMethod.GET)
    public ResponseValue showUserMerchantRole(Long id) {
        if (id == null || id <= 0) {
            return ResponseValue.error("id is required!");
        }
        RoleServiceImpl roleService = BeanContextAware.getBeanByType(RoleServiceImpl.class);
        List<S_role> roleList = roleService.queryUserRoleList(id);

        // Type and merchant id come from the cached core user, while the role id comes from the
        // role query above.
        S_user_core user = getUser(id);
        RoleMerchantVo vo = new RoleMerchantVo();
        vo.setType(user.getType());
        vo.setMerId(user.getMer_id());
        vo.setUserId(id);
        // Only the first role is reported; a user with no roles gets an empty roleId string rather
        // than null.
        if (!StringUtils.isEmptyList(roleList)) {
            vo.setRoleId(String.valueOf(roleList.get(0).getRole_id()));
        } else {
            vo.setRoleId("");
        }
        return ResponseValue.success(vo);
    }


    @RequestMapping(value = "/roles", method = RequestMethod.GET)
    public ResponseValue listRole() {
        List<S_role> roleList = this.getUserService().select(new S_role());
        // A null or empty role list leaves data empty, so the response is an empty list rather
        // than an error.
        List<KeyValue> data = new ArrayList<>(8);
        if (!StringUtils.isEmptyList(roleList)) {
            for (S_role role : roleList) {
                data.add(new KeyValue(role.getRole_id().toString(), role.getRole_name()));
            }
        }
        return ResponseValue.success(data);
    }


    @RequestMapping(value = "/list", method = RequestMethod.GET)
    public ResponseValue list(UserSearchParam param) {
        GenericPager<EbUser> pager = getUserRegisterService().queryPageUserList(param);
        // The pager's entities are changed in place: each non-empty avatar path gets the CDN
        // prefix, e.g. "/a.png" becomes the CDN base followed by "/a.png", while empty ones stay
        // as they are.
        if (!StringUtils.isEmptyList(pager.getDatas())) {
            for (EbUser e : pager.getDatas()) {
                if (StringUtils.isNotEmpty(e.getAvatar())) {
                    e.setAvatar(getCdnUrl() + e.getAvatar());
                }
            }
        }
        return ResponseValue.success(pager);
    }


    @RequestMapping(value = "/detail", method = RequestMethod.GET)
    public ResponseValue detail(Long id) {
        if (id == null || id <= 0) {
            return ResponseValue.error("参数错误");
        }

        // The user is read from the registered-user cache, and a miss is reported as an invalid
        // user.
        EbUser user = getUserRegCache().get(id);
        if (user == null) {
            return ResponseValue.error("无效用户");
        }

        // spreadName is added only for a positive spreadUid, resolved to a name through
        // getUserRegisterName.
        if (user.getSpreadUid() != null && user.getSpreadUid() > 0) {
            user.setParameterString("spreadName", getUserRegisterName(user.getSpreadUid()));
        }
        if (StringUtils.isNotEmpty(user.getPhone())) {
            // The masked number is added as the userPhone parameter; the phone field itself is
            // left unchanged.
            user.setParameterString("userPhone", PhoneNumberUtils.maskMobile(user.getPhone()));
        }
        return ResponseValue.success(user);
    }


    @RequestMapping(value = "/operate/balance", method = RequestMethod.GET)
    public ResponseValue userBalance(UserBalanceRequest request) {
        if (request == null || request.getUid() == null || request.getOperateType() == null) {
            return ResponseValue.error("参数错误");
        }
        // Only null or exactly zero is rejected here; any other amount goes on to the
        // type-specific checks.
        if (request.getMoney() == null || request.getMoney() == 0) {
            return ResponseValue.error("充值金额为0");
        }
        EbUser user = getUserRegCache().get(request.getUid());
        if (user == null) {
            return ResponseValue.error("用户不存在");
        }
        if (user.getIsLogoff() == 1) {
            return ResponseValue.error("已注销用户不可操作");
        }
        // Matching is exact and case-sensitive, so only "sub" and "add" pass. For sub, a balance
        // of 50 minus 80 gives -30 and is refused. For add, 99999999.00 plus 1.00 gives
        // 100000000.00, which is above the cap and refused.
        if (request.getOperateType().equals("sub")) {
            //扣减
            double balance = user.getNowMoney() - request.getMoney();
            if (balance < 0) {
                return ResponseValue.error("余额扣减后不能小于0");
            }
        } else if (request.getOperateType().equals("add")) {
            //添加
            double balance = user.getNowMoney() + request.getMoney();
            if (balance > 99999999.99) {
                return ResponseValue.error("余额添加后后不能大于99999999.99");
            }
        } else {
            // Unknown types raise an exception instead of returning an error ResponseValue like
            // the other checks.
            throw new UnsupportedOperationException("不支持的操作类型：" + request.getOperateType());
        }

        // The cached balance read above is passed along with the amount and type.
        this.getUserRegisterService().execModifyUserBalance(request.getUid(), request.getMoney(), request.getOperateType(), user.getNowMoney());
        // The cached user is refreshed, so the next operation starts from the new balance.
        batchUpdateEbUserCache(List.of(request.getUid()));
        return ResponseValue.success();
    }
}
